/*
 * Renders multiple-choice exam items by parsing each item's HTML selection into question text, an
 * optional image and up to four options, and records the user's pick. h fills the views and hands
 * them to bindChoices, which either redraws the stored answered state or re-enables the choices
 * and attaches one handler per option. A handler marks the item done, stores the pick and whether
 * it is correct, bumps the adapter-wide correct or wrong totals, tells the listener, then redraws
 * through showAnsweredState. Answers for A and B may be the letters or the digits 0 and 1.
 */
package tai.mengzhu.circle.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tha.yy.fanyi.R;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.mengzhu.circle.data.StudyRecord;
import tai.mengzhu.circle.entity.ExamModel;

@SuppressLint("SetTextI18n")
public class ExamAdapter extends BaseQuickAdapter<ExamModel, BaseViewHolder> {

    /**
     * When true, each pick is passed to StudyRecord.saveAnswer before the item is marked done or
     * given the pick.
     */
    private boolean recordMistakes = false;

    public ExamAdapter() {
        super(R.layout.item_exam);
    }

    /**
     * Undoes the disabled state and open answer panel that a reused row view may still carry from
     * an answered item.
     */
    private void resetChoices(TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout) {
        choiceA.setEnabled(true);
        choiceB.setEnabled(true);
        choiceC.setEnabled(true);
        choiceD.setEnabled(true);
        answerLayout.setVisibility(View.GONE);
    }

    /**
     * Disabling the choices stops further clicks on an answered item. myAnswer "A" or "0" selects
     * A, "B" or "1" selects B, "C" selects C, and any other value, including null, falls to D.
     * getAnswer is mapped the same way to find the right choice.
     */
    private void showAnsweredState(TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout, ExamModel item) {
        choiceA.setEnabled(false);
        choiceB.setEnabled(false);
        choiceC.setEnabled(false);
        choiceD.setEnabled(false);
        answerLayout.setVisibility(View.VISIBLE);
        final TextView selected;
        if ("A".equalsIgnoreCase(item.getMyAnswer()) || "0".equalsIgnoreCase(item.getMyAnswer())) {
            selected = choiceA;
        } else if ("B".equalsIgnoreCase(item.getMyAnswer()) || "1".equalsIgnoreCase(item.getMyAnswer())) {
            selected = choiceB;
        } else if ("C".equalsIgnoreCase(item.getMyAnswer())) {
            selected = choiceC;
        } else {
            selected = choiceD;
        }
        if (item.isCorrect()) {
            setChoiceBackground(selected, R.mipmap.bg_yes);
        } else {
            // This call runs every time a wrongly answered item is drawn, which includes each
            // later rebind of its row through bindChoices, not only the moment of answering.
            StudyRecord.saveMistake(item);
            setChoiceBackground(selected, R.mipmap.bg_no);
            final TextView rightAnswer;
            if ("A".equalsIgnoreCase(item.getAnswer()) || "0".equalsIgnoreCase(item.getAnswer())) {
                rightAnswer = choiceA;
            } else if ("B".equalsIgnoreCase(item.getAnswer()) || "1".equalsIgnoreCase(item.getAnswer())) {
                rightAnswer = choiceB;
            } else if ("C".equalsIgnoreCase(item.getAnswer())) {
                rightAnswer = choiceC;
            } else {
                rightAnswer = choiceD;
            }
            setChoiceBackground(rightAnswer, R.mipmap.bg_yes);
        }
    }

    private void bindChoices(TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout, ExamModel item) {
        // Answered items keep any listeners a previous bind attached, but their choices are
        // disabled. Unanswered items get all four choices reset and rewired to handlers that
        // capture this item and these views.
        if (item.isDone()) {
            showAnsweredState(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
        } else {
            resetChoices(choiceA, choiceB, choiceC, choiceD, answerLayout);
            choiceA.setOnClickListener(v -> chooseA(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
            choiceB.setOnClickListener(v -> chooseB(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
            choiceC.setOnClickListener(v -> chooseC(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
            choiceD.setOnClickListener(v -> chooseD(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
        }
    }

    /**
     * Marks the item answered with "A" and counts it correct when the stored answer is "a", "A" or
     * "0". It then updates the totals, reports them with x(item) as the index, and redraws. The
     * other three handlers follow the same steps.
     */
    private void chooseA(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout, View v) {
        if (recordMistakes) {
            StudyRecord.saveAnswer(item);
        }
        item.setDone(true);
        item.setMyAnswer("A");
        item.setCorrect("A".equalsIgnoreCase(item.getAnswer()) || "0".equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        // The listener is optional; with none set the totals still change, but no callback is
        // made.
        if (listener != null) {
            listener.onAnswered(correctCount, wrongCount, x(item));
        }
        showAnsweredState(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void chooseB(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout, View v) {
        if (recordMistakes) {
            StudyRecord.saveAnswer(item);
        }
        item.setDone(true);
        item.setMyAnswer("B");
        item.setCorrect("B".equalsIgnoreCase(item.getAnswer()) || "1".equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onAnswered(correctCount, wrongCount, x(item));
        }
        showAnsweredState(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    /**
     * Correctness here compares only the letter C, ignoring case.
     */
    private void chooseC(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout, View v) {
        if (recordMistakes) {
            StudyRecord.saveAnswer(item);
        }
        item.setDone(true);
        item.setMyAnswer("C");
        item.setCorrect("C".equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onAnswered(correctCount, wrongCount, x(item));
        }
        showAnsweredState(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void chooseD(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC, TextView choiceD,
            LinearLayout answerLayout, View v) {
        if (recordMistakes) {
            StudyRecord.saveAnswer(item);
        }
        item.setDone(true);
        item.setMyAnswer("D");
        item.setCorrect("D".equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        if (listener != null) {
            listener.onAnswered(correctCount, wrongCount, x(item));
        }
        showAnsweredState(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void setChoiceBackground(TextView choice, int backgroundRes) {
        choice.setBackgroundResource(backgroundRes);
    }

    /**
     * Resetting all four backgrounds to bg_nor before bindChoices means a row view that last
     * showed bg_yes or bg_no for another item starts plain.
     */
    @Override
    protected void h(BaseViewHolder helper, ExamModel item) {
        TextView questionView = helper.getView(R.id.tv_question);
        TextView choiceA = helper.getView(R.id.tv_choice_a);
        TextView choiceB = helper.getView(R.id.tv_choice_b);
        TextView choiceC = helper.getView(R.id.tv_choice_c);
        TextView choiceD = helper.getView(R.id.tv_choice_d);
        ImageView imageView = helper.getView(R.id.img);
        LinearLayout answerLayout = helper.getView(R.id.ll_answer);
        TextView answerView = helper.getView(R.id.tv_answer);
        TextView analysisTitleView = helper.getView(R.id.tv_title_analysis);
        TextView analysisView = helper.getView(R.id.tv_analysis);

        // Keeps the text after the first "." of the title; with no "." indexOf gives -1, so the
        // whole title is kept.
        String question = item.getTitle().substring(item.getTitle().indexOf(".") + 1);

        questionView.setText(question);
        setChoiceBackground(choiceA, R.mipmap.bg_nor);
        setChoiceBackground(choiceB, R.mipmap.bg_nor);
        setChoiceBackground(choiceC, R.mipmap.bg_nor);
        setChoiceBackground(choiceD, R.mipmap.bg_nor);
        Element document = Jsoup.parse(item.getSelection());
        Elements paragraphs = document.select("p");
        Log.d("89757", "elements: " + paragraphs.text());
        for (Element element : paragraphs) {
            Log.i("8899", "convert: " + element.text());
        }
        // Joins the text of all p elements. Everything before the first "A．" becomes the question.
        String selectionText = paragraphs.text();
        question = StringUtils.substringBefore(selectionText, "A．");
        questionView.setText(question);
        Elements images = document.getElementsByTag("img");
        // Only the first img is used. With none, the image view is hidden so it does not keep
        // showing a picture loaded for another item.
        if (images.size() > 0) {
            String url = images.get(0).attr("src");
            imageView.setVisibility(View.VISIBLE);
            Glide.with(o())
                    .load(url)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }


        // Options are cut at the first "A．", "B．", "C．" and "D．" (full-width "．"), and the text
        // after each mark is shown. For example, "What is it? A．cat B．dog C．pig" gives "What is it?
        // ", "cat ", "dog " and "pig", with D hidden.
        String options = StringUtils.substringAfter(selectionText, "A．");
        // If "A．" is absent, options is empty, so A is empty and B is null, and the question shows
        // the whole selection text. substringBetween also gives null whenever its start or end
        // mark is missing.
        String optionA = StringUtils.substringBefore(options, "B．");
        String optionB = StringUtils.substringBetween(options, "B．", "C．");
        String optionC = "";
        String optionD = "";
        // With a "D．" mark, C is the text between the C and D marks and D is the rest. For
        // example, options "x B．y C．z D．w" give C "z " and D "w". Without that mark, C takes
        // everything after "C．".
        if (options.contains("D．")) {
            optionC = StringUtils.substringBetween(options, "C．", "D．");
            optionD = StringUtils.substringAfter(options, "D．");
        } else {
            optionC = StringUtils.substringAfter(options, "C．");
        }
        // TextUtils.isEmpty treats null as empty. A and B are never hidden, so an empty value
        // leaves their previous text in place, while an empty C or D hides that view.
        if (!TextUtils.isEmpty(optionA))
            choiceA.setText(optionA);
        if (!TextUtils.isEmpty(optionB))
            choiceB.setText(optionB);
        if (!TextUtils.isEmpty(optionC)) {
            choiceC.setText(optionC);
            choiceC.setVisibility(View.VISIBLE);
        }else {
            choiceC.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(optionD)){
            choiceD.setText(optionD);
            choiceD.setVisibility(View.VISIBLE);
        }else {
            choiceD.setVisibility(View.GONE);
        }
        // The raw answer value is shown, so a digit answer appears as "0" or "1" rather than a
        // letter.
        answerView.setText("答案：" + item.getAnswer());
        // The analysis is HTML that Jsoup's text() strips to plain text. Both analysis views are
        // hidden when it is null or empty.
        if (TextUtils.isEmpty(item.getAnalysis())) {
            analysisTitleView.setVisibility(View.GONE);
            analysisView.setVisibility(View.GONE);
        } else {
            analysisTitleView.setVisibility(View.VISIBLE);
            analysisView.setVisibility(View.VISIBLE);
            analysisView.setText(Jsoup.parse(item.getAnalysis()).text());
        }
        // Runs last so that the answered state can overwrite the bg_nor backgrounds set above.
        bindChoices(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    /**
     * Totals across all answers given through this adapter; they only increase, and nothing here
     * resets them.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    private OnAnswerListener listener;

    public interface OnAnswerListener {
        void onAnswered(int correctCount, int wrongCount, int index);
    }

    public void setOnAnswerListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    public void setRecordMistakes(boolean recordMistakes) {
        this.recordMistakes = recordMistakes;
    }
}

/*
 * Prints rather than asserts: a tall (h1000dp) Activity stacks two RecyclerViews, one with
 * ExamAdapter recording mistakes and printing each answer callback, one with AnswerSheetAdapter
 * over the same questions. After layout it taps B on question 1, hands the sheet the list again so
 * it re-marks practice counts, idles, and prints for each question its shown texts and whether its
 * sheet cell is practised. The tall screen keeps every row of both lists laid out, which the
 * position lookups rely on.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tha.yy.fanyi.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tai.mengzhu.circle.adapter.AnswerSheetAdapter;
import tai.mengzhu.circle.adapter.ExamAdapter;
import tai.mengzhu.circle.entity.ExamModel;

/** The README's example: two questions and their answer sheet on one screen, one choice tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Example {

    private static ExamModel question(String id, String selection) {
        ExamModel exam = new ExamModel();
        exam.setId(id);
        exam.setTitle(id + ".");
        exam.setSelection(selection);
        // Every key is A, so the tap on B below is a wrong answer.
        exam.setAnswer("A");
        exam.setAnalysis("<p>See <b>page 3</b>.</p>");
        return exam;
    }

    /**
     * Each list gets its own LinearLayoutManager and is appended below the earlier child of the
     * vertical screen.
     */
    private static RecyclerView list(LinearLayout screen, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(screen.getContext());
        list.setLayoutManager(new LinearLayoutManager(screen.getContext()));
        list.setAdapter(adapter);
        screen.addView(list);
        return list;
    }

    private static String text(View row, int id) {
        View view = row.findViewById(id);
        // Hidden fields, such as option D of the three-option question, print nothing; each shown
        // one ends with a bar.
        return view.isShown() ? ((TextView) view).getText() + "|" : "";
    }

    @Test
    public void run() {
        List<ExamModel> exams = Arrays.asList(
                question("1", "<p>Which is a fruit?</p><p>A．apple</p><p>B．stone</p><p>C．sand</p><p>D．glass</p>"),
                question("2", "<p>Which is blue?</p><p>A．sky</p><p>B．grass</p><p>C．snow</p>"));
        ExamAdapter examAdapter = new ExamAdapter();
        examAdapter.setRecordMistakes(true);
        examAdapter.setOnAnswerListener((right, wrong, index) ->
                System.out.println("answered question " + (index + 1) + ": right " + right + ", wrong " + wrong));
        examAdapter.W(exams);
        AnswerSheetAdapter sheetAdapter = new AnswerSheetAdapter(exams);
        sheetAdapter.setQuestionCount(exams.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        RecyclerView examList = list(screen, examAdapter);
        RecyclerView sheet = list(screen, sheetAdapter);
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("tap B on question 1");
        examList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choice_b).performClick();
        // Handing over the same list again is what makes the sheet re-mark cells with the practice
        // count the tap changed.
        sheetAdapter.setExamList(exams);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < exams.size(); i++) {
            // findViewHolderForAdapterPosition gives null for a row not laid out; the h1000dp
            // qualifier keeps both rows on screen.
            View row = examList.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder shown = new StringBuilder("question " + (i + 1) + ": ");
            for (int id : new int[] {R.id.tv_question, R.id.tv_choice_a, R.id.tv_choice_b, R.id.tv_choice_c,
                    R.id.tv_choice_d, R.id.tv_answer, R.id.tv_analysis}) {
                shown.append(text(row, id));
            }
            View cell = sheet.findViewHolderForAdapterPosition(i).itemView;
            boolean practised = shadowOf(cell.getBackground()).getCreatedFromResId() == R.mipmap.icon_yes;
            System.out.println(shown + " answer sheet: " + (practised ? "practised" : "not yet"));
        }
    }
}

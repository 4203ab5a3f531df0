/*
 * Robolectric tests of ExamAdapter, and of AnswerSheetAdapter after a recorded pick, driven
 * through ListScreen. show wires the answer listener into answers, sets the questions with W and
 * idles, so each test then reads rows, taps choices and compares texts, visibility, enabled state
 * and the mipmap behind each choice background. Answer callbacks are stored as {right, wrong,
 * index} in click order. StudyRecord's mistake list outlives each test, so mistake counts are
 * filtered by question id.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static tai.mengzhu.circle.ListScreen.backgroundRes;
import static tai.mengzhu.circle.ListScreen.text;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tha.yy.fanyi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.adapter.AnswerSheetAdapter;
import tai.mengzhu.circle.adapter.ExamAdapter;
import tai.mengzhu.circle.data.StudyRecord;
import tai.mengzhu.circle.entity.ExamModel;

@RunWith(RobolectricTestRunner.class)
public class ExamAdapterTest {
    private static final int[] CHOICES = {R.id.tv_choice_a, R.id.tv_choice_b, R.id.tv_choice_c, R.id.tv_choice_d};
    /**
     * A tapped wrong choice gets NO, the correct choice gets YES once answered, every other choice
     * NOR.
     */
    private static final int YES = R.mipmap.bg_yes, NO = R.mipmap.bg_no, NOR = R.mipmap.bg_nor;
    /**
     * An img tag pointing at a real project file by absolute path, so a row's image can actually
     * load.
     */
    private static final String IMAGE = "<img src=\"" + new File("src/main/res/mipmap/bg_nor.png").getAbsolutePath() + "\">";
    /**
     * Each option is the letter, a full-width stop and its text; the tests expect the question and
     * every option but the last to keep a trailing space.
     */
    private static final String FOUR = "<p>What is it?</p><p>A．cat</p><p>B．dog</p><p>C．pig</p><p>D．cow</p>";
    private static final String THREE = "<p>Which Colour Do Birds Avoid?</p><p>A．red</p><p>B．blue</p><p>C．Dark green</p>";

    private final List<int[]> answers = new ArrayList<>();

    private static ExamModel question(String id, String answer, String selection, String analysis) {
        ExamModel exam = new ExamModel();
        exam.setId(id);
        exam.setTitle("1.题目");
        exam.setAnswer(answer);
        exam.setSelection(selection);
        exam.setAnalysis(analysis);
        return exam;
    }

    private ListScreen show(ExamAdapter adapter, ExamModel... exams) {
        adapter.setOnAnswerListener((right, wrong, index) -> answers.add(new int[] {right, wrong, index}));
        ListScreen screen = new ListScreen(adapter);
        // W replaces the data and notifies; the idle then lays rows out so screen.row can find
        // them.
        adapter.W(Arrays.asList(exams));
        screen.idle();
        return screen;
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Which mipmap each choice's background came from, A to D. */
    private static int[] backgrounds(View row) {
        int[] res = new int[4];
        for (int i = 0; i < 4; i++) {
            res[i] = backgroundRes(row.findViewById(CHOICES[i]));
        }
        return res;
    }

    private static void assertLocked(View row, boolean locked) {
        for (int id : CHOICES) {
            // Locked means every choice disabled and ll_answer visible; unlocked means choices
            // enabled and ll_answer gone.
            assertEquals(!locked, row.findViewById(id).isEnabled());
        }
        assertEquals(locked ? View.VISIBLE : View.GONE, visibility(row, R.id.ll_answer));
    }

    @Test
    public void showsQuestionOptionsImageAndAnalysis() throws InterruptedException {
        ExamModel full = question("show-1", "B", FOUR.replace("?", "?" + IMAGE), "<p><b>Dogs</b> bark.</p>");
        ListScreen screen = show(new ExamAdapter(), full, question("show-2", "A", THREE, ""));
        View row = screen.row(0);
        assertEquals("What is it? ", text(row, R.id.tv_question));
        assertEquals("cat |dog |pig |cow", text(row, CHOICES[0]) + "|" + text(row, CHOICES[1]) + "|"
                + text(row, CHOICES[2]) + "|" + text(row, CHOICES[3]));
        assertEquals(View.VISIBLE, visibility(row, R.id.tv_choice_d));
        assertEquals("答案：B", text(row, R.id.tv_answer));
        assertEquals("Dogs bark.", text(row, R.id.tv_analysis));
        assertEquals(View.VISIBLE, visibility(row, R.id.tv_title_analysis));
        assertLocked(row, false);

        View sparse = screen.row(1);
        assertEquals("Which Colour Do Birds Avoid? ", text(sparse, R.id.tv_question));
        assertEquals("red |blue |Dark green", text(sparse, CHOICES[0]) + "|" + text(sparse, CHOICES[1]) + "|"
                + text(sparse, CHOICES[2]));
        // Three options hide D, no image hides img, and an empty analysis hides both its title and
        // its text, all as GONE.
        assertEquals(View.GONE, visibility(sparse, R.id.tv_choice_d));
        assertEquals(View.GONE, visibility(sparse, R.id.img));
        assertEquals(View.GONE, visibility(sparse, R.id.tv_title_analysis));
        assertEquals(View.GONE, visibility(sparse, R.id.tv_analysis));

        // Loading the image makes the first row tall, so the second is read first.
        ImageView img = row.findViewById(R.id.img);
        // Polls up to 100 times at 20 ms (about 2 s), idling the looper each time so the
        // asynchronous load can set the drawable.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            screen.idle();
            Thread.sleep(20);
        }
        assertNotNull(img.getDrawable());
    }

    @Test
    public void rowWithImageShowsImageInViewHiddenByRowWithout() {
        ExamAdapter adapter = new ExamAdapter();
        ListScreen screen = show(adapter, question("img-0", "A", THREE, ""), question("img-1", "A", IMAGE + THREE, ""));
        // A holder made outside the list and rebound by hand, so the same views go from the row
        // without an image to the one with it.
        BaseViewHolder holder = adapter.createViewHolder(screen.list, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, visibility(holder.itemView, R.id.img));
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, visibility(holder.itemView, R.id.img));
    }

    @Test
    public void wrongThenRightPickMarksChoicesLocksRowAndCounts() {
        ListScreen screen = show(new ExamAdapter(), question("pick-1", "B", FOUR, ""), question("pick-2", "C", THREE, ""));
        View first = screen.row(0);
        // A against answer B: A is marked wrong, B right, the row locks, and the listener reports
        // right 0, wrong 1 at index 0.
        first.findViewById(R.id.tv_choice_a).performClick();
        assertArrayEquals(new int[] {NO, YES, NOR, NOR}, backgrounds(first));
        assertLocked(first, true);
        assertArrayEquals(new int[] {0, 1, 0}, answers.get(0));

        View second = screen.row(1);
        // Totals carry across rows: a right pick now reports right 1, wrong 1, index 1.
        second.findViewById(R.id.tv_choice_c).performClick();
        assertArrayEquals(new int[] {NOR, NOR, YES, NOR}, backgrounds(second));
        assertArrayEquals(new int[] {1, 1, 1}, answers.get(1));
    }

    @Test
    public void answeredRowWithNumericAnswersIsLockedAndRecycledUnansweredRowIsReset() {
        // Answer 1 is option B and myAnswer 0 is A, so the stored pick is drawn as A wrong, B
        // right with no tap.
        ExamModel answered = question("numeric-1", "1", FOUR, "");
        answered.setDone(true);
        answered.setMyAnswer("0");
        ExamAdapter adapter = new ExamAdapter();
        ListScreen screen = show(adapter, answered, question("reset-2", "0", FOUR, ""));
        View row = screen.row(0);
        assertArrayEquals(new int[] {NO, YES, NOR, NOR}, backgrounds(row));
        assertLocked(row, true);

        // Rebinding row 0's holder to the unanswered item must clear the lock and marks left by
        // the answered one.
        adapter.bindViewHolder((BaseViewHolder) screen.list.findViewHolderForAdapterPosition(0), 1);
        assertLocked(row, false);
        assertArrayEquals(new int[] {NOR, NOR, NOR, NOR}, backgrounds(row));
        row.findViewById(R.id.tv_choice_a).performClick();
        // Answer 0 is A, so this pick is right; it is the first callback, so the pre-answered item
        // fired none and is not counted.
        assertArrayEquals(new int[] {1, 0, 1}, answers.get(0));
    }

    /**
     * Counts one question's mistake entries at a given level.
     */
    private static long mistakes(String id, int level) {
        return StudyRecord.getMistakes().stream()
                .filter(m -> id.equals(m.getQuestionId()) && m.getLevel() == level).count();
    }

    @Test
    public void recordedPickMarksAnswerSheetAndKeepsMistakeOnce() {
        ExamAdapter adapter = new ExamAdapter();
        adapter.setRecordMistakes(true);
        List<ExamModel> exams = Arrays.asList(question("record-1", "B", FOUR, ""), question("record-2", "B", FOUR, ""));
        ListScreen screen = show(adapter, exams.get(0), exams.get(1));
        screen.row(0).findViewById(R.id.tv_choice_d).performClick();
        // Rebinding three times must not add the mistake again, and record-2, never answered, gets
        // none.
        for (int i = 0; i < 3; i++) {
            adapter.notifyDataSetChanged();
            screen.idle();
        }
        assertEquals(1, mistakes("record-1", 1));
        assertEquals(0, mistakes("record-2", 1));

        // Built empty and then given the same ExamModel objects, so it sees the practice count the
        // pick left on record-1.
        AnswerSheetAdapter sheet = new AnswerSheetAdapter(new ArrayList<>());
        ListScreen sheetScreen = new ListScreen(sheet);
        sheet.setQuestionCount(2);
        sheet.setExamList(exams);
        sheetScreen.idle();
        assertEquals(R.mipmap.icon_yes, backgroundRes(sheetScreen.row(0)));
        assertEquals(R.mipmap.icon_no, backgroundRes(sheetScreen.row(1)));
    }
}

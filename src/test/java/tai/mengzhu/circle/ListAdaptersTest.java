/*
 * Robolectric tests of three simpler adapters, each shown through ListScreen: the answer sheet's
 * numbering and practised marks, the word book row's three texts, and the recognition rows'
 * optional encyclopedia text. Items are built bare, with only the fields each adapter reads.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static tai.mengzhu.circle.ListScreen.backgroundRes;
import static tai.mengzhu.circle.ListScreen.text;

import android.view.View;

import com.tha.yy.fanyi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.adapter.AnswerSheetAdapter;
import tai.mengzhu.circle.adapter.DanChiBenAdapter;
import tai.mengzhu.circle.adapter.RecognitionResultAdapter;
import tai.mengzhu.circle.entity.DanChiModel;
import tai.mengzhu.circle.entity.ExamModel;
import tai.mengzhu.circle.entity.RecognitionResultItem;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * ExamModels carrying only a practice count, one per argument, in order.
     */
    private static List<ExamModel> practised(int... times) {
        List<ExamModel> list = new ArrayList<>();
        for (int t : times) {
            ExamModel exam = new ExamModel();
            exam.setPracticeTimes(t);
            list.add(exam);
        }
        return list;
    }

    @Test
    public void answerSheetMarksPractisedQuestionsAndRemarksOnNewList() {
        // Counts 0, 2, 1 give marks no, yes, yes: any count above zero is practised, and cells are
        // numbered from 1.
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(practised(0, 2, 1));
        ListScreen screen = new ListScreen(adapter);
        adapter.setQuestionCount(3);
        screen.idle();
        assertEquals("1", text(screen.row(0), R.id.tv_item));
        assertEquals("3", text(screen.row(2), R.id.tv_item));
        assertEquals(R.mipmap.icon_no, backgroundRes(screen.row(0)));
        assertEquals(R.mipmap.icon_yes, backgroundRes(screen.row(1)));
        assertEquals(R.mipmap.icon_yes, backgroundRes(screen.row(2)));

        // A new list re-marks cells already shown: counts 1, 0, 0 turn cell 1 yes and cell 2 no.
        adapter.setExamList(practised(1, 0, 0));
        screen.idle();
        assertEquals(R.mipmap.icon_yes, backgroundRes(screen.row(0)));
        assertEquals(R.mipmap.icon_no, backgroundRes(screen.row(1)));
    }

    @Test
    public void wordBookRowShowsWord() {
        DanChiModel word = new DanChiModel();
        word.words = "apple";
        word.yinbiao = "ˈæpl";
        word.describe = "n. 苹果";
        // Layout and data go in through the constructor, and ListScreen idles on creation, so the
        // row is ready without W.
        ListScreen screen = new ListScreen(new DanChiBenAdapter(R.layout.item_dan_chi_ben, Arrays.asList(word)));
        View row = screen.row(0);
        assertEquals("apple", text(row, R.id.item_words));
        assertEquals("ˈæpl", text(row, R.id.item_yinbiao));
        assertEquals("n. 苹果", text(row, R.id.item_describe));
    }

    private static RecognitionResultItem result(String keyword, String description) {
        RecognitionResultItem item = new RecognitionResultItem();
        item.setKeyword(keyword);
        item.setRoot("植物");
        // A null description leaves baike_info null, a case apart from an empty description.
        if (description != null) {
            item.setBaike_info(new RecognitionResultItem.BaikeInfo());
            item.getBaike_info().setDescription(description);
        }
        return item;
    }

    @Test
    public void recognitionResultShowsBaikeOnlyWithDescription() {
        RecognitionResultAdapter adapter = new RecognitionResultAdapter();
        ListScreen screen = new ListScreen(adapter);
        adapter.W(Arrays.asList(result("玫瑰", "蔷薇属植物"), result("月季", ""), result("牡丹", null)));
        screen.idle();
        assertEquals("玫瑰", text(screen.row(0), R.id.tv_item1));
        assertEquals("植物", text(screen.row(0), R.id.tv_item2));
        assertEquals(View.VISIBLE, screen.row(0).findViewById(R.id.tv_item3).getVisibility());
        // INVISIBLE, not GONE, so the row keeps the view's space; an empty description and no
        // baike_info are treated alike.
        assertEquals(View.INVISIBLE, screen.row(1).findViewById(R.id.tv_item3).getVisibility());
        assertEquals(View.INVISIBLE, screen.row(2).findViewById(R.id.tv_item3).getVisibility());
    }
}

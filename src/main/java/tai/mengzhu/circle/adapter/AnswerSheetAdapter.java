/*
 * Shows an answer sheet with one numbered cell per question and marks each cell by whether the
 * matching exam entry has been practised. setQuestionCount builds the numbers and setExamList
 * swaps in new practice data, and h checks each cell against that data.
 */
package tai.mengzhu.circle.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tha.yy.fanyi.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.ExamModel;

public class AnswerSheetAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private List<ExamModel> examList;

    public AnswerSheetAdapter(List<ExamModel> examList) {
        super(R.layout.item_answer_sheet);
        this.examList = examList;
    }

    /**
     * Number n maps to examList index n - 1. For example, practice times [0, 2, 1] give practised
     * numbers [2, 3], so cell 1 gets icon_no and cell 2 gets icon_yes. Numbers past the end of the
     * list always get icon_no.
     */
    @Override
    protected void h(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_item, "" + item);
        TextView cell = helper.getView(R.id.tv_item);
        List<Integer> practisedNumbers = new ArrayList<>();
        for (int i = 0; i < examList.size(); i++) {
            if (examList.get(i).getPracticeTimes() != 0) {
                practisedNumbers.add(i + 1);
            }
        }
        Log.d("TAG", "INS:" + practisedNumbers);
        cell.setBackgroundResource(practisedNumbers.contains(item) ? R.mipmap.icon_yes : R.mipmap.icon_no);
    }

    /**
     * Numbers run from 1 to count, so a count of zero or less gives an empty list.
     */
    public void setQuestionCount(int count) {
        List<Integer> data = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            data.add(i);
        }
        W(data);
    }

    public void setExamList(List<ExamModel> list) {
        this.examList = list;
        notifyDataSetChanged();
    }
}

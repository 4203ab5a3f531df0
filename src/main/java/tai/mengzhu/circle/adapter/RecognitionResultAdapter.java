/*
 * Lists recognition results in item_recoginition_result rows, showing each result's keyword and
 * root as text.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tha.yy.fanyi.R;

import tai.mengzhu.circle.entity.RecognitionResultItem;

public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {

    public RecognitionResultAdapter() {
        super(R.layout.item_recoginition_result);
    }

    @Override
    protected void h(BaseViewHolder helper, RecognitionResultItem item) {
        helper.setText(R.id.tv_item1,item.getKeyword());
        helper.setText(R.id.tv_item2,item.getRoot());
        // The third view is shown only when baike_info exists and its description is non-empty.
        // The null check on baike_info comes first, so the description is never read from a null
        // object.
        helper.setVisible(R.id.tv_item3,item.getBaike_info()!=null && !TextUtils.isEmpty(item.getBaike_info().getDescription()));
    }
}

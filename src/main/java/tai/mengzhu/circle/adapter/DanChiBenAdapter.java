/*
 * Binds word entries into a row layout chosen by the caller, copying each entry's words, yinbiao
 * and describe fields into three text views.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tha.yy.fanyi.R;

import java.util.List;

import tai.mengzhu.circle.entity.DanChiModel;

public class DanChiBenAdapter extends BaseQuickAdapter<DanChiModel, BaseViewHolder> {


    public DanChiBenAdapter(int layoutResId, @Nullable List<DanChiModel> data) {
        super(layoutResId, data);
    }

    /**
     * Whatever layout is passed to the constructor must contain item_words, item_yinbiao and
     * item_describe, because these ids are looked up here.
     */
    @Override
    protected void h(@NonNull BaseViewHolder helper, DanChiModel item) {
        helper.setText(R.id.item_words, item.words);
        helper.setText(R.id.item_yinbiao, item.yinbiao);
        helper.setText(R.id.item_describe, item.describe);
    }
}

/*
 * Connects a ShopThranActivity to its layout: the constructor looks up seven views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners so the
 * other-layout row calls selectSaler and the confirm button calls confirm. unbind reverses all of
 * this, nulling every field and listener, and may run only once per binding.
 */
package com.elberel.sjdl.ui.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class ShopThranActivity_ViewBinding<T extends ShopThranActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the listener from the same view it was attached to; the next field
     * does the same for the confirm button.
     */
    private View view2131296819;
    private View view2131296394;

    public ShopThranActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        target.other_sale = Utils.findRequiredViewAsType(source, R.id.other_sale, "field 'other_sale'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditTextNoSphe.class);
        target.ce_person = Utils.findRequiredViewAsType(source, R.id.ce_person, "field 'ce_person'", ClearEditTextNoSphe.class);
        target.ce_number = Utils.findRequiredViewAsType(source, R.id.ce_number, "field 'ce_number'", ClearEditTextNoSphe.class);
        view2131296819 = Utils.findRequiredView(source, R.id.otherLayout, "method 'selectSaler'");
        // DebouncingOnClickListener filters out repeated clicks in quick succession, so a fast
        // double tap does not open the saler picker twice.
        view2131296819.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSaler();
            }
        });
        view2131296394 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        view2131296394.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call fails fast rather than touching
        // views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.other_sale = null;
        target.pwd = null;
        target.ce_person = null;
        target.ce_number = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which refer to the activity.
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;

        this.target = null;
    }
}

/*
 * Binds the views of the fragment_buy_option layout, whose root is a HorizontalScrollView, into
 * final, typed fields. inflate builds the tree and calls bind. bind uses the root itself as one of
 * the views and looks up nine more by resource ID. The binding is returned only if all nine are
 * found; otherwise a NullPointerException naming the first absent ID is thrown.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Created only through bind; the private constructor just stores references and adds no behavior.
 */
public final class FragmentBuyOptionBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    /**
     * Refers to the same object as rootView, since bind obtains it by casting the root rather than
     * by a lookup.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final LinearLayout linearCashMemo;

    @NonNull
    public final LinearLayout linearCod;

    @NonNull
    public final LinearLayout linearInvoice;

    @NonNull
    public final VdbButtonWidget radioButtonCashMemo;

    @NonNull
    public final VdbButtonWidget radioButtonCod;

    @NonNull
    public final VdbButtonWidget radioButtonInvoice;

    @NonNull
    public final VdbTextWidget txtPaymentCashMemo;

    @NonNull
    public final VdbTextWidget txtPaymentCod;

    @NonNull
    public final VdbTextWidget txtPaymentInvoice;

    /**
     * Receives the root twice, once as rootView and once as horizontalScrollView; both arguments
     * are the same instance.
     */
    private FragmentBuyOptionBinding(@NonNull HorizontalScrollView rootView,
            @NonNull HorizontalScrollView horizontalScrollView,
            @NonNull LinearLayout linearCashMemo, @NonNull LinearLayout linearCod,
            @NonNull LinearLayout linearInvoice, @NonNull VdbButtonWidget radioButtonCashMemo,
            @NonNull VdbButtonWidget radioButtonCod, @NonNull VdbButtonWidget radioButtonInvoice,
            @NonNull VdbTextWidget txtPaymentCashMemo, @NonNull VdbTextWidget txtPaymentCod,
            @NonNull VdbTextWidget txtPaymentInvoice) {
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.linearCashMemo = linearCashMemo;
        this.linearCod = linearCod;
        this.linearInvoice = linearInvoice;
        this.radioButtonCashMemo = radioButtonCashMemo;
        this.radioButtonCod = radioButtonCod;
        this.radioButtonInvoice = radioButtonInvoice;
        this.txtPaymentCashMemo = txtPaymentCashMemo;
        this.txtPaymentCod = txtPaymentCod;
        this.txtPaymentInvoice = txtPaymentInvoice;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        // Returns the root held since bind, so it is identical to horizontalScrollView.
        return rootView;
    }

    @NonNull
    public static FragmentBuyOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container layout params; the
        // caller adds getRoot() to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept false so that inflate returns the layout's root rather than parent,
        // which is what bind needs; parent is passed only so the root's layout params suit the
        // parent.
        View root = inflater.inflate(R.layout.fragment_buy_option, parent, false);
        // parent is dereferenced on this path, so attachToParent true requires a non-null parent,
        // and the attach happens before bind can throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a HorizontalScrollView
            // throws ClassCastException at once, before any ID is checked.
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView;

            id = R.id.linear_cash_memo;
            // findChildViewById searches below rootView and returns null if no view has this ID;
            // each null check breaks out of the block with id still set to the ID that failed.
            LinearLayout linearCashMemo = ViewBindings.findChildViewById(rootView, id);
            if (linearCashMemo == null) {
                break missingId;
            }

            id = R.id.linear_cod;
            LinearLayout linearCod = ViewBindings.findChildViewById(rootView, id);
            if (linearCod == null) {
                break missingId;
            }

            id = R.id.linear_invoice;
            LinearLayout linearInvoice = ViewBindings.findChildViewById(rootView, id);
            if (linearInvoice == null) {
                break missingId;
            }

            id = R.id.radio_button_cash_memo;
            VdbButtonWidget radioButtonCashMemo = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonCashMemo == null) {
                break missingId;
            }

            id = R.id.radio_button_cod;
            VdbButtonWidget radioButtonCod = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonCod == null) {
                break missingId;
            }

            id = R.id.radio_button_invoice;
            VdbButtonWidget radioButtonInvoice = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonInvoice == null) {
                break missingId;
            }

            id = R.id.txt_payment_cash_memo;
            VdbTextWidget txtPaymentCashMemo = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentCashMemo == null) {
                break missingId;
            }

            id = R.id.txt_payment_cod;
            VdbTextWidget txtPaymentCod = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentCod == null) {
                break missingId;
            }

            id = R.id.txt_payment_invoice;
            VdbTextWidget txtPaymentInvoice = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentInvoice == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed, so every field of the binding is
            // non-null.
            return new FragmentBuyOptionBinding((HorizontalScrollView) rootView, horizontalScrollView,
                    linearCashMemo, linearCod, linearInvoice, radioButtonCashMemo, radioButtonCod,
                    radioButtonInvoice, txtPaymentCashMemo, txtPaymentCod, txtPaymentInvoice);
        }
        // Example: if linear_cash_memo and linear_cod are present but linear_invoice is not, id
        // equals R.id.linear_invoice and the message names its package-qualified resource, ending
        // in id/linear_invoice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

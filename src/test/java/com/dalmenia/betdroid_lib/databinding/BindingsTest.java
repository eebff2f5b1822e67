package com.dalmenia.betdroid_lib.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithItsViews() throws Exception {
        // Inflated with AppTheme so theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Object[][] bindings = {
                {ChangePasswordActivityBinding.class, R.layout.change_password_activity},
                {DepositMenuBinding.class, R.layout.deposit_menu},
                {FragBottomsheetRateTheAppBinding.class, R.layout.frag_bottomsheet_rate_the_app},
                {FragmentAddBankAccountBinding.class, R.layout.fragment_add_bank_account},
                {FragmentDepositBinding.class, R.layout.fragment_deposit},
                {FragmentWithdrawalBinding.class, R.layout.fragment_withdrawal},
                {ImageHintDialogBinding.class, R.layout.image_hint_dialog},
                {LogginSuggestionFrameBinding.class, R.layout.loggin_suggestion_frame},
                {LoginSuggestionDialogBinding.class, R.layout.login_suggestion_dialog},
                {NativeLoginNevadaBinding.class, R.layout.native_login_nevada},
                {StatusInfoLayoutBinding.class, R.layout.status_info_layout},
        };
        FrameLayout parent = new FrameLayout(inflater.getContext());
        for (Object[] b : bindings) {
            Class<?> type = (Class<?>) b[0];
            // Each binding is made twice, by DataBindingUtil and by its own static inflate, and
            // both are checked alike.
            ViewDataBinding viaUtil = DataBindingUtil.inflate(inflater, (Integer) b[1], parent, false);
            ViewDataBinding viaOwn = (ViewDataBinding) type
                    .getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
            for (ViewDataBinding binding : new ViewDataBinding[] {viaUtil, viaOwn}) {
                assertTrue(type.getSimpleName(), type.isInstance(binding));
                // The root view must lead back to this same binding object.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                for (Field f : type.getFields()) {
                    // Static fields are skipped. Every instance field must be a non-null view or
                    // nested binding.
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    Object value = f.get(binding);
                    assertNotNull(type.getSimpleName() + "." + f.getName(), value);
                    // Walking the parents must reach the root. A view outside the binding hits a
                    // null parent and fails the test.
                    View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
                    while (view != binding.getRoot()) view = (View) view.getParent();
                }
            }
        }

        // Fake resources echo the key in angle brackets, so each assertion shows which key a view
        // is bound to.
        StringResourcesService strings = key -> "<" + key + ">";
        FragmentWithdrawalBinding withdrawal = FragmentWithdrawalBinding.inflate(inflater);
        withdrawal.executePendingBindings();
        // Before string resources are set, the button text is empty.
        assertEquals("", withdrawal.proceedPayment.getText().toString());
        withdrawal.setStringResources(strings);
        withdrawal.executePendingBindings();
        assertEquals("<PXPPayment.WithdrawalButtonCaption>", withdrawal.proceedPayment.getText().toString());

        // A null parent, so the dialog layout inflates without a container.
        LoginSuggestionDialogBinding dialog = DataBindingUtil.inflate(inflater, R.layout.login_suggestion_dialog, null, false);
        dialog.setStringResources(strings);
        dialog.executePendingBindings();
        assertEquals("<LoginSuggestion.Header>", dialog.headerTv.getText().toString());
        // The included frame's text is looked up by id inside the nested layout.
        assertEquals("<LoginSuggestion.FrameContent3>",
                ((TextView) dialog.frameThree.findViewById(R.id.content_text)).getText().toString());
    }
}

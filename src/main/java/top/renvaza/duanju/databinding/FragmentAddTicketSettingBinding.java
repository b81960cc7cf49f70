/*
 * Gives typed access to the twenty-nine child views of the fragment_add_ticket_setting layout plus
 * its LinearLayout root. Callers get an instance from one of the two inflate methods, which both
 * finish in bind, or by passing an existing root to bind. bind checks the ids one at a time in a
 * fixed order and builds the object only when all are present, so no field can hold null. Several
 * ids, such as tv_information, guideline1 and view_setting, also appear in the other add-ticket
 * layout. They do not clash, because bind only searches beneath the root it was given.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.edittext.ClearEditText;

import top.renvaza.duanju.R;

public final class FragmentAddTicketSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etDateEnd;

  @NonNull
  public final EditText etDateStart;

  /**
   * This is the only field whose type comes from the XUI library instead of the platform or
   * AndroidX. The et_gift_number entry in the layout must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etGiftNumber;

  @NonNull
  public final EditText etOrderFill;

  @NonNull
  public final EditText etToday;

  @NonNull
  public final EditText etTomorrow;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbLifespan1;

  @NonNull
  public final RadioButton rbLifespan2;

  @NonNull
  public final RadioButton rbLifespan3;

  @NonNull
  public final RadioButton rbLifespan4;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbOrderFill;

  /**
   * The group and the six radio buttons are separate fields, so code can read the checked id from
   * the group or test a single button directly.
   */
  @NonNull
  public final RadioGroup rgThreshold;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvOrderFill;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final View viewInformation;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewOther;

  @NonNull
  public final View viewSetting;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private FragmentAddTicketSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etDateEnd, @NonNull EditText etDateStart,
      @NonNull ClearEditText etGiftNumber, @NonNull EditText etOrderFill, @NonNull EditText etToday,
      @NonNull EditText etTomorrow, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull LinearLayout llTop,
      @NonNull RadioButton rbLifespan1, @NonNull RadioButton rbLifespan2,
      @NonNull RadioButton rbLifespan3, @NonNull RadioButton rbLifespan4,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbOrderFill,
      @NonNull RadioGroup rgThreshold, @NonNull TextView tvDateTo,
      @NonNull TextView tvInformation, @NonNull TextView tvOrderFill, @NonNull TextView tvOther,
      @NonNull TextView tvSetting, @NonNull TextView tvToday, @NonNull TextView tvTomorrow,
      @NonNull View viewInformation, @NonNull View viewLine1, @NonNull View viewOther,
      @NonNull View viewSetting) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDateEnd = etDateEnd;
    this.etDateStart = etDateStart;
    this.etGiftNumber = etGiftNumber;
    this.etOrderFill = etOrderFill;
    this.etToday = etToday;
    this.etTomorrow = etTomorrow;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.llTop = llTop;
    this.rbLifespan1 = rbLifespan1;
    this.rbLifespan2 = rbLifespan2;
    this.rbLifespan3 = rbLifespan3;
    this.rbLifespan4 = rbLifespan4;
    this.rbNormal = rbNormal;
    this.rbOrderFill = rbOrderFill;
    this.rgThreshold = rgThreshold;
    this.tvDateTo = tvDateTo;
    this.tvInformation = tvInformation;
    this.tvOrderFill = tvOrderFill;
    this.tvOther = tvOther;
    this.tvSetting = tvSetting;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.viewInformation = viewInformation;
    this.viewLine1 = viewLine1;
    this.viewOther = viewOther;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTicketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The returned root then has no layout params taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTicketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step so that bind
    // receives the layout root; with attaching enabled, inflate would return the parent.
    View root = inflater.inflate(R.layout.fragment_add_ticket_setting, parent, false);
    // If attachToParent is true, the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTicketSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before every lookup and is read only after the labelled block is left
    // early. For example, if every view up to guideline3 is found but ll_top is missing, the break
    // leaves id equal to R.id.ll_top. That name is reported even if later ids such as rb_lifespan1
    // are also missing, because lookups stop at the first failure.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_date_end;
      EditText etDateEnd = rootView.findViewById(id);
      if (etDateEnd == null) {
        break missingId;
      }

      id = R.id.et_date_start;
      EditText etDateStart = rootView.findViewById(id);
      if (etDateStart == null) {
        break missingId;
      }

      id = R.id.et_gift_number;
      ClearEditText etGiftNumber = rootView.findViewById(id);
      if (etGiftNumber == null) {
        break missingId;
      }

      id = R.id.et_order_fill;
      EditText etOrderFill = rootView.findViewById(id);
      if (etOrderFill == null) {
        break missingId;
      }

      id = R.id.et_today;
      EditText etToday = rootView.findViewById(id);
      if (etToday == null) {
        break missingId;
      }

      id = R.id.et_tomorrow;
      EditText etTomorrow = rootView.findViewById(id);
      if (etTomorrow == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // Searching by id covers the root and all its descendants, so llTop is whichever view in
      // this tree carries ll_top; it is not assumed to be the root.
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rb_lifespan1;
      RadioButton rbLifespan1 = rootView.findViewById(id);
      if (rbLifespan1 == null) {
        break missingId;
      }

      id = R.id.rb_lifespan2;
      RadioButton rbLifespan2 = rootView.findViewById(id);
      if (rbLifespan2 == null) {
        break missingId;
      }

      id = R.id.rb_lifespan3;
      RadioButton rbLifespan3 = rootView.findViewById(id);
      if (rbLifespan3 == null) {
        break missingId;
      }

      id = R.id.rb_lifespan4;
      RadioButton rbLifespan4 = rootView.findViewById(id);
      if (rbLifespan4 == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_order_fill;
      RadioButton rbOrderFill = rootView.findViewById(id);
      if (rbOrderFill == null) {
        break missingId;
      }

      id = R.id.rg_threshold;
      RadioGroup rgThreshold = rootView.findViewById(id);
      if (rgThreshold == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      TextView tvDateTo = rootView.findViewById(id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_order_fill;
      TextView tvOrderFill = rootView.findViewById(id);
      if (tvOrderFill == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.view_information;
      View viewInformation = rootView.findViewById(id);
      if (viewInformation == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_other;
      View viewOther = rootView.findViewById(id);
      if (viewOther == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = rootView.findViewById(id);
      if (viewSetting == null) {
        break missingId;
      }

      // Only reached after all twenty-nine lookups returned views. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentAddTicketSettingBinding((LinearLayout) rootView, btnNext, etDateEnd,
          etDateStart, etGiftNumber, etOrderFill, etToday, etTomorrow, guideline1, guideline2,
          guideline3, llTop, rbLifespan1, rbLifespan2, rbLifespan3, rbLifespan4, rbNormal,
          rbOrderFill, rgThreshold, tvDateTo, tvInformation, tvOrderFill, tvOther, tvSetting,
          tvToday, tvTomorrow, viewInformation, viewLine1, viewOther, viewSetting);
    }
    // The id becomes its full resource name, so the exception says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

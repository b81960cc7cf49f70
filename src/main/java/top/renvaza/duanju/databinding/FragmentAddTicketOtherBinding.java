/*
 * Gives typed access to the views of the fragment_add_ticket_other layout, so callers use final
 * fields instead of repeated lookups. Both inflate methods end in bind, and a caller with an
 * already inflated root can call bind directly. bind must find all thirteen required child views
 * by id before it creates an instance; otherwise it throws, naming the first id it could not find.
 * getRoot returns the LinearLayout that every field was found under.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class FragmentAddTicketOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAutoCheck;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tvAutoCheckCount;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View viewInformation;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewOther;

  @NonNull
  public final View viewSetting;

  /**
   * Private so that instances come only from bind, which has already rejected any null view.
   */
  private FragmentAddTicketOtherBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAutoCheck, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView tvAutoCheckCount,
      @NonNull TextView tvInformation, @NonNull TextView tvOther, @NonNull TextView tvSetting,
      @NonNull View viewInformation, @NonNull View viewLine1, @NonNull View viewOther,
      @NonNull View viewSetting) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAutoCheck = etAutoCheck;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.tvAutoCheckCount = tvAutoCheckCount;
    this.tvInformation = tvInformation;
    this.tvOther = tvOther;
    this.tvSetting = tvSetting;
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
  public static FragmentAddTicketOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTicketOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False stops
    // it from attaching, because attaching there would make inflate return the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_add_ticket_other, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTicketOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into the shared variable before the lookup, so a break leaves id
    // holding the view that was absent. For example, if btn_submit is found but et_auto_check is
    // not, id equals R.id.et_auto_check and none of the later ids are checked.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_auto_check;
      EditText etAutoCheck = rootView.findViewById(id);
      if (etAutoCheck == null) {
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

      id = R.id.tv_auto_check_count;
      TextView tvAutoCheckCount = rootView.findViewById(id);
      if (tvAutoCheckCount == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new FragmentAddTicketOtherBinding((LinearLayout) rootView, btnSubmit, etAutoCheck,
          guideline1, guideline2, guideline3, tvAutoCheckCount, tvInformation, tvOther, tvSetting,
          viewInformation, viewLine1, viewOther, viewSetting);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name from the layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

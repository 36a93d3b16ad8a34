/*
 * Binds the twenty-two child views of the profile layout under a RelativeLayout root, so the
 * screen can fill in names, counts and menu rows without repeated lookups. inflate creates the
 * view tree and hands it to bind. bind resolves every child by id in a fixed order and passes them
 * all to the private constructor, which stores them in final fields. If a single lookup fails, no
 * binding is returned at all; the method throws naming the first missing id. Nine of the fields
 * are ItemView menu rows, and the avatar uses an external RoundedImageView.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.view.ItemView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView associationText;

  /**
   * Typed as the external RoundedImageView, so the layout must declare that class under this id. A
   * plain ImageView would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout hasLoginLayout;

  /**
   * Bound from the snake_case id item_activity. Each ItemView field maps an id of this form to a
   * camel-case name.
   */
  @NonNull
  public final ItemView itemActivity;

  @NonNull
  public final ItemView itemAuthentication;

  @NonNull
  public final ItemView itemCollect;

  @NonNull
  public final ItemView itemInviteQrcode;

  @NonNull
  public final ItemView itemMyPoints;

  @NonNull
  public final ItemView itemPresidentCertification;

  @NonNull
  public final ItemView itemQrcode;

  @NonNull
  public final ItemView itemSetting;

  @NonNull
  public final ItemView itemSuggest;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as a TextView, matching the type the lookup in bind assigns to, so the layout element
   * with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView notLoginLayout;

  @NonNull
  public final RelativeLayout personalLayout;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView visitorText;

  /**
   * Takes the views in the same order bind resolves them. Adding or removing a view means changing
   * the field list, this parameter list, the lookups in bind and the constructor call at its end
   * together, or the arguments shift out of line.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView associationText, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout countLayout, @NonNull TextView fansText, @NonNull TextView followText,
      @NonNull LinearLayout hasLoginLayout, @NonNull ItemView itemActivity,
      @NonNull ItemView itemAuthentication, @NonNull ItemView itemCollect,
      @NonNull ItemView itemInviteQrcode, @NonNull ItemView itemMyPoints,
      @NonNull ItemView itemPresidentCertification, @NonNull ItemView itemQrcode,
      @NonNull ItemView itemSetting, @NonNull ItemView itemSuggest, @NonNull ImageView levelImage,
      @NonNull TextView majorText, @NonNull TextView nameText, @NonNull TextView notLoginLayout,
      @NonNull RelativeLayout personalLayout, @NonNull TextView pointsText,
      @NonNull TextView visitorText) {
    this.rootView = rootView;
    this.associationText = associationText;
    this.avatarImage = avatarImage;
    this.countLayout = countLayout;
    this.fansText = fansText;
    this.followText = followText;
    this.hasLoginLayout = hasLoginLayout;
    this.itemActivity = itemActivity;
    this.itemAuthentication = itemAuthentication;
    this.itemCollect = itemCollect;
    this.itemInviteQrcode = itemInviteQrcode;
    this.itemMyPoints = itemMyPoints;
    this.itemPresidentCertification = itemPresidentCertification;
    this.itemQrcode = itemQrcode;
    this.itemSetting = itemSetting;
    this.itemSuggest = itemSuggest;
    this.levelImage = levelImage;
    this.majorText = majorText;
    this.nameText = nameText;
    this.notLoginLayout = notLoginLayout;
    this.personalLayout = personalLayout;
    this.pointsText = pointsText;
    this.visitorText = visitorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the view no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The real attach is the addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.associationText;
      TextView associationText = rootView.findViewById(id);
      if (associationText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      // The generic findViewById casts to RoundedImageView on assignment. A mismatched view class
      // throws ClassCastException rather than breaking to the missing-id path.
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.fansText;
      TextView fansText = rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.hasLoginLayout;
      LinearLayout hasLoginLayout = rootView.findViewById(id);
      if (hasLoginLayout == null) {
        break missingId;
      }

      // From here the ids switch to snake_case, while the local names and fields stay camel-case.
      // A renamed id in the layout must be renamed here too.
      id = R.id.item_activity;
      ItemView itemActivity = rootView.findViewById(id);
      if (itemActivity == null) {
        break missingId;
      }

      id = R.id.item_authentication;
      ItemView itemAuthentication = rootView.findViewById(id);
      if (itemAuthentication == null) {
        break missingId;
      }

      id = R.id.item_collect;
      ItemView itemCollect = rootView.findViewById(id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_invite_qrcode;
      ItemView itemInviteQrcode = rootView.findViewById(id);
      if (itemInviteQrcode == null) {
        break missingId;
      }

      id = R.id.item_my_points;
      ItemView itemMyPoints = rootView.findViewById(id);
      if (itemMyPoints == null) {
        break missingId;
      }

      id = R.id.item_president_certification;
      ItemView itemPresidentCertification = rootView.findViewById(id);
      if (itemPresidentCertification == null) {
        break missingId;
      }

      id = R.id.item_qrcode;
      ItemView itemQrcode = rootView.findViewById(id);
      if (itemQrcode == null) {
        break missingId;
      }

      id = R.id.item_setting;
      ItemView itemSetting = rootView.findViewById(id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_suggest;
      ItemView itemSuggest = rootView.findViewById(id);
      if (itemSuggest == null) {
        break missingId;
      }

      id = R.id.levelImage;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notLoginLayout;
      // A TextView is fetched under an id ending in Layout, so replacing it with a real layout
      // container in the XML would break this assignment.
      TextView notLoginLayout = rootView.findViewById(id);
      if (notLoginLayout == null) {
        break missingId;
      }

      id = R.id.personalLayout;
      RelativeLayout personalLayout = rootView.findViewById(id);
      if (personalLayout == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.visitorText;
      TextView visitorText = rootView.findViewById(id);
      if (visitorText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be that class or a
      // subclass. Argument order must match the constructor's parameter order exactly.
      return new FragmentMineBinding((RelativeLayout) rootView, associationText, avatarImage,
          countLayout, fansText, followText, hasLoginLayout, itemActivity, itemAuthentication,
          itemCollect, itemInviteQrcode, itemMyPoints, itemPresidentCertification, itemQrcode,
          itemSetting, itemSuggest, levelImage, majorText, nameText, notLoginLayout, personalLayout,
          pointsText, visitorText);
    }
    // Because lookups run top to bottom, a layout missing both avatarImage and visitorText reports
    // only avatarImage. Fixing that and retrying is what reveals visitorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

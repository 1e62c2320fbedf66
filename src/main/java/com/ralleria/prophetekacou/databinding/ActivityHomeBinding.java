/*
 * Binds the activity_home layout to 26 typed child references: five LinearLayout or
 * ConstraintLayout containers, ten ImageButtons, six TextViews, two CustomTextViews, an
 * AppBarLayout, a Toolbar and a Button. The inflate overloads build the tree and hand its root to
 * bind. bind looks up every child by id, in the same order as the fields, and calls the private
 * constructor only when all of them exist. If any child is missing it throws a
 * NullPointerException carrying that child's resource name. No partially filled binding is ever
 * returned.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.view.CustomTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is private while the children are public
   * final, so callers read the children directly and reach the root only through the ViewBinding
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bbEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout firstFlagLine;

  @NonNull
  public final LinearLayout flagContent2;

  /**
   * This field and the nine ImageButton fields after it each map one button id in the layout. bind
   * resolves each of them, so none can be null in a constructed binding.
   */
  @NonNull
  public final ImageButton ibAnnexFlag;

  @NonNull
  public final ImageButton ibArabeFlag;

  @NonNull
  public final ImageButton ibChinaFlag;

  @NonNull
  public final ImageButton ibEnglishFlag;

  @NonNull
  public final ImageButton ibFrenchFlag;

  @NonNull
  public final ImageButton ibHindiFlag;

  @NonNull
  public final ImageButton ibOtherFlag;

  @NonNull
  public final ImageButton ibPesianFlag;

  @NonNull
  public final ImageButton ibPortFlag;

  @NonNull
  public final ImageButton ibSpanishFlag;

  @NonNull
  public final TextView indicPlayStoreLink;

  /**
   * Typed as CustomTextView, so the view with this id must be that class or a subclass; any other
   * widget makes the assignment in bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final CustomTextView labelShareApp;

  @NonNull
  public final ConstraintLayout llBottomBar;

  @NonNull
  public final TextView mail;

  @NonNull
  public final CustomTextView playStoreLink;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView textAtHome;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIndicFlagChoice;

  @NonNull
  public final Button updateApp;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameters
   * follow the field order exactly.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bbEnd, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout firstFlagLine, @NonNull LinearLayout flagContent2,
      @NonNull ImageButton ibAnnexFlag, @NonNull ImageButton ibArabeFlag,
      @NonNull ImageButton ibChinaFlag, @NonNull ImageButton ibEnglishFlag,
      @NonNull ImageButton ibFrenchFlag, @NonNull ImageButton ibHindiFlag,
      @NonNull ImageButton ibOtherFlag, @NonNull ImageButton ibPesianFlag,
      @NonNull ImageButton ibPortFlag, @NonNull ImageButton ibSpanishFlag,
      @NonNull TextView indicPlayStoreLink, @NonNull CustomTextView labelShareApp,
      @NonNull ConstraintLayout llBottomBar, @NonNull TextView mail,
      @NonNull CustomTextView playStoreLink, @NonNull TextView privacyPolicy,
      @NonNull TextView textAtHome, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull TextView tvIndicFlagChoice, @NonNull Button updateApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bbEnd = bbEnd;
    this.contentLayout = contentLayout;
    this.firstFlagLine = firstFlagLine;
    this.flagContent2 = flagContent2;
    this.ibAnnexFlag = ibAnnexFlag;
    this.ibArabeFlag = ibArabeFlag;
    this.ibChinaFlag = ibChinaFlag;
    this.ibEnglishFlag = ibEnglishFlag;
    this.ibFrenchFlag = ibFrenchFlag;
    this.ibHindiFlag = ibHindiFlag;
    this.ibOtherFlag = ibOtherFlag;
    this.ibPesianFlag = ibPesianFlag;
    this.ibPortFlag = ibPortFlag;
    this.ibSpanishFlag = ibSpanishFlag;
    this.indicPlayStoreLink = indicPlayStoreLink;
    this.labelShareApp = labelShareApp;
    this.llBottomBar = llBottomBar;
    this.mail = mail;
    this.playStoreLink = playStoreLink;
    this.privacyPolicy = privacyPolicy;
    this.textAtHome = textAtHome;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvIndicFlagChoice = tvIndicFlagChoice;
    this.updateApp = updateApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the first missing view.
    // For example, if ib_china_flag is absent, the lookups from appBarLayout through ib_arabe_flag
    // succeed, id holds R.id.ib_china_flag at the break, and none of the later ids are checked. A
    // layout missing several views therefore reports only the earliest one in this order.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bbEnd;
      LinearLayout bbEnd = ViewBindings.findChildViewById(rootView, id);
      if (bbEnd == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstFlagLine;
      LinearLayout firstFlagLine = ViewBindings.findChildViewById(rootView, id);
      if (firstFlagLine == null) {
        break missingId;
      }

      id = R.id.flagContent2;
      LinearLayout flagContent2 = ViewBindings.findChildViewById(rootView, id);
      if (flagContent2 == null) {
        break missingId;
      }

      // All ten flag buttons are required; a layout that omits any one of them makes bind throw
      // instead of leaving that field null.
      id = R.id.ib_annex_flag;
      ImageButton ibAnnexFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibAnnexFlag == null) {
        break missingId;
      }

      id = R.id.ib_arabe_flag;
      ImageButton ibArabeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibArabeFlag == null) {
        break missingId;
      }

      id = R.id.ib_china_flag;
      ImageButton ibChinaFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibChinaFlag == null) {
        break missingId;
      }

      id = R.id.ib_english_flag;
      ImageButton ibEnglishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibEnglishFlag == null) {
        break missingId;
      }

      id = R.id.ib_french_flag;
      ImageButton ibFrenchFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibFrenchFlag == null) {
        break missingId;
      }

      id = R.id.ib_hindi_flag;
      ImageButton ibHindiFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibHindiFlag == null) {
        break missingId;
      }

      id = R.id.ib_other_flag;
      ImageButton ibOtherFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibOtherFlag == null) {
        break missingId;
      }

      id = R.id.ib_pesian_flag;
      ImageButton ibPesianFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibPesianFlag == null) {
        break missingId;
      }

      id = R.id.ib_port_flag;
      ImageButton ibPortFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibPortFlag == null) {
        break missingId;
      }

      id = R.id.ib_spanish_flag;
      ImageButton ibSpanishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibSpanishFlag == null) {
        break missingId;
      }

      id = R.id.indicPlayStoreLink;
      TextView indicPlayStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (indicPlayStoreLink == null) {
        break missingId;
      }

      id = R.id.labelShareApp;
      CustomTextView labelShareApp = ViewBindings.findChildViewById(rootView, id);
      if (labelShareApp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      ConstraintLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.playStoreLink;
      CustomTextView playStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (playStoreLink == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.textAtHome;
      TextView textAtHome = ViewBindings.findChildViewById(rootView, id);
      if (textAtHome == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so the layout must declare that widget rather than
      // the platform Toolbar, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_indic_flag_choice;
      TextView tvIndicFlagChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicFlagChoice == null) {
        break missingId;
      }

      id = R.id.updateApp;
      Button updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the root is cast to ConstraintLayout
      // and passed first, followed by the children in field order.
      return new ActivityHomeBinding((ConstraintLayout) rootView, appBarLayout, bbEnd, contentLayout,
          firstFlagLine, flagContent2, ibAnnexFlag, ibArabeFlag, ibChinaFlag, ibEnglishFlag,
          ibFrenchFlag, ibHindiFlag, ibOtherFlag, ibPesianFlag, ibPortFlag, ibSpanishFlag,
          indicPlayStoreLink, labelShareApp, llBottomBar, mail, playStoreLink, privacyPolicy,
          textAtHome, titleView, toolbar, tvIndicFlagChoice, updateApp);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // exception type stays NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

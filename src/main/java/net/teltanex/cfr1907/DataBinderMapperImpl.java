/*
 * Turns a layout resource id plus an inflated root view into the matching typed binding object,
 * and answers the reverse and name lookups a binding mapper is asked for. A caller's layout id is
 * first folded into a dense local number 1–33 through a static table. The root view's tag string
 * then selects the concrete binding class; two layouts have a separate class for their layout-v21
 * variant. Separate static tables map tag strings back to layout ids and small integer property
 * ids to their names. All tables are filled once in static initializers and only read afterwards,
 * so no call order is required.
 */
package net.teltanex.cfr1907;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.teltanex.cfr1907.databinding.ActivityForgotPasswordBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityMatchDetailBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityMediaBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityNewsDetailBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityPlayerDetailBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityPressRegisterBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityRegisterBindingImpl;
import net.teltanex.cfr1907.databinding.ActivityVoteBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentDashboardBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentGalleryBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentJuniorTeamBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentLoginBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentMatchHistoryBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentNewsBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentPressLoginBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentSettingsBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentSponsorsBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentTableBindingImpl;
import net.teltanex.cfr1907.databinding.FragmentTeamBindingImpl;
import net.teltanex.cfr1907.databinding.ItemDrawerListImageBindingImpl;
import net.teltanex.cfr1907.databinding.ItemDrawerListNormalBindingImpl;
import net.teltanex.cfr1907.databinding.ItemGalleryChildBindingImpl;
import net.teltanex.cfr1907.databinding.ItemMatchBindingImpl;
import net.teltanex.cfr1907.databinding.ItemMediaImageBindingImpl;
import net.teltanex.cfr1907.databinding.ItemNewsBindingImpl;
import net.teltanex.cfr1907.databinding.ItemNewsDetailImageBindingImpl;
import net.teltanex.cfr1907.databinding.ItemNewsDetailImageBindingV21Impl;
import net.teltanex.cfr1907.databinding.ItemPagerNewsBindingImpl;
import net.teltanex.cfr1907.databinding.ItemPagerPlayerBindingImpl;
import net.teltanex.cfr1907.databinding.ItemPagerPlayerBindingV21Impl;
import net.teltanex.cfr1907.databinding.ItemPlayerBindingImpl;
import net.teltanex.cfr1907.databinding.ItemPlayerHeaderBindingImpl;
import net.teltanex.cfr1907.databinding.ItemSponsorBindingImpl;
import net.teltanex.cfr1907.databinding.ItemTeamTableBindingImpl;
import net.teltanex.cfr1907.databinding.ItemVotablePlayerBindingImpl;

/**
 * Each public method reads the static tables below. getDataBinder is the only one that creates
 * objects, and those are the binding instances it returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". Each number must stay unique and match a
   * case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMEDIA = 3;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPLAYERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPRESSREGISTER = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYVOTE = 8;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 9;

  private static final int LAYOUT_FRAGMENTGALLERY = 10;

  private static final int LAYOUT_FRAGMENTJUNIORTEAM = 11;

  private static final int LAYOUT_FRAGMENTLOGIN = 12;

  private static final int LAYOUT_FRAGMENTMATCHHISTORY = 13;

  private static final int LAYOUT_FRAGMENTNEWS = 14;

  private static final int LAYOUT_FRAGMENTPRESSLOGIN = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTSPONSORS = 17;

  private static final int LAYOUT_FRAGMENTTABLE = 18;

  private static final int LAYOUT_FRAGMENTTEAM = 19;

  private static final int LAYOUT_ITEMDRAWERLISTIMAGE = 20;

  private static final int LAYOUT_ITEMDRAWERLISTNORMAL = 21;

  private static final int LAYOUT_ITEMGALLERYCHILD = 22;

  private static final int LAYOUT_ITEMMATCH = 23;

  private static final int LAYOUT_ITEMMEDIAIMAGE = 24;

  private static final int LAYOUT_ITEMNEWS = 25;

  private static final int LAYOUT_ITEMNEWSDETAILIMAGE = 26;

  private static final int LAYOUT_ITEMPAGERNEWS = 27;

  private static final int LAYOUT_ITEMPAGERPLAYER = 28;

  private static final int LAYOUT_ITEMPLAYER = 29;

  private static final int LAYOUT_ITEMPLAYERHEADER = 30;

  private static final int LAYOUT_ITEMSPONSOR = 31;

  private static final int LAYOUT_ITEMTEAMTABLE = 32;

  /**
   * 33 is the highest local number; it equals the SparseIntArray capacity below and the number of
   * cases in getDataBinder.
   */
  private static final int LAYOUT_ITEMVOTABLEPLAYER = 33;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. It is sized for the 33
   * layouts, so it need not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // A new layout needs an entry here, a constant, a case in getDataBinder and a tag in
    // InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for it. Without the
    // case, the switch is left and null is returned. Without the tag, getLayoutId gives 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_detail, LAYOUT_ACTIVITYPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_press_register, LAYOUT_ACTIVITYPRESSREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vote, LAYOUT_ACTIVITYVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_junior_team, LAYOUT_FRAGMENTJUNIORTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_history, LAYOUT_FRAGMENTMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_press_login, LAYOUT_FRAGMENTPRESSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsors, LAYOUT_FRAGMENTSPONSORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table, LAYOUT_FRAGMENTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_list_image, LAYOUT_ITEMDRAWERLISTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_list_normal, LAYOUT_ITEMDRAWERLISTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_child, LAYOUT_ITEMGALLERYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match, LAYOUT_ITEMMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_image, LAYOUT_ITEMMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_detail_image, LAYOUT_ITEMNEWSDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_news, LAYOUT_ITEMPAGERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_player, LAYOUT_ITEMPAGERPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player, LAYOUT_ITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_header, LAYOUT_ITEMPLAYERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsor, LAYOUT_ITEMSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_table, LAYOUT_ITEMTEAMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_votable_player, LAYOUT_ITEMVOTABLEPLAYER);
  }

  /**
   * Returns the binding for a single-root layout. The resource id chooses the switch case, and the
   * root view's tag must then equal the tag expected for that layout. For example,
   * R.layout.item_news looks up to 25; the tag "layout/item_news_0" matches, so a new
   * ItemNewsBindingImpl wrapping the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table yields 0, which skips the tag checks entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An untagged view of some
      // other layout therefore gets null rather than an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant, so this fails at
      // once with an unchecked exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal. A tag that is not a String just fails to
      // match and ends in the case's exception.
      switch(localizedLayoutId) {
        // Every single-tag case follows this shape: one equals check, construct the binding on a
        // match, throw otherwise.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          // Reached when a tag is present but names another layout or variant, e.g.
          // "layout/activity_media_0" on a view passed with R.layout.activity_forgot_password. The
          // received tag goes into the message so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDETAIL: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new ActivityMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIA: {
          if ("layout/activity_media_0".equals(tag)) {
            return new ActivityMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERDETAIL: {
          if ("layout/activity_player_detail_0".equals(tag)) {
            return new ActivityPlayerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESSREGISTER: {
          if ("layout/activity_press_register_0".equals(tag)) {
            return new ActivityPressRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_press_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTE: {
          if ("layout/activity_vote_0".equals(tag)) {
            return new ActivityVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJUNIORTEAM: {
          if ("layout/fragment_junior_team_0".equals(tag)) {
            return new FragmentJuniorTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_junior_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHHISTORY: {
          if ("layout/fragment_match_history_0".equals(tag)) {
            return new FragmentMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESSLOGIN: {
          if ("layout/fragment_press_login_0".equals(tag)) {
            return new FragmentPressLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_press_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPONSORS: {
          if ("layout/fragment_sponsors_0".equals(tag)) {
            return new FragmentSponsorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sponsors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLE: {
          if ("layout/fragment_table_0".equals(tag)) {
            return new FragmentTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAM: {
          if ("layout/fragment_team_0".equals(tag)) {
            return new FragmentTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERLISTIMAGE: {
          if ("layout/item_drawer_list_image_0".equals(tag)) {
            return new ItemDrawerListImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_list_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERLISTNORMAL: {
          if ("layout/item_drawer_list_normal_0".equals(tag)) {
            return new ItemDrawerListNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_list_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYCHILD: {
          if ("layout/item_gallery_child_0".equals(tag)) {
            return new ItemGalleryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCH: {
          if ("layout/item_match_0".equals(tag)) {
            return new ItemMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMAGE: {
          if ("layout/item_media_image_0".equals(tag)) {
            return new ItemMediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        // This layout and item_pager_player accept two tags each, one per resource folder, and
        // each tag builds a different binding class. The two literals differ, so the order of the
        // checks does not change which class is returned.
        case  LAYOUT_ITEMNEWSDETAILIMAGE: {
          // The "layout-v21" tag selects the V21 binding class; the plain "layout" tag in the next
          // check selects the default one.
          if ("layout-v21/item_news_detail_image_0".equals(tag)) {
            return new ItemNewsDetailImageBindingV21Impl(component, view);
          }
          if ("layout/item_news_detail_image_0".equals(tag)) {
            return new ItemNewsDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERNEWS: {
          if ("layout/item_pager_news_0".equals(tag)) {
            return new ItemPagerNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_news is invalid. Received: " + tag);
        }
        // Same two-tag pattern as item_news_detail_image. "layout-v21/item_pager_player_0" gives
        // ItemPagerPlayerBindingV21Impl, "layout/item_pager_player_0" gives
        // ItemPagerPlayerBindingImpl, and any other tag throws.
        case  LAYOUT_ITEMPAGERPLAYER: {
          if ("layout-v21/item_pager_player_0".equals(tag)) {
            return new ItemPagerPlayerBindingV21Impl(component, view);
          }
          if ("layout/item_pager_player_0".equals(tag)) {
            return new ItemPagerPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYER: {
          if ("layout/item_player_0".equals(tag)) {
            return new ItemPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERHEADER: {
          if ("layout/item_player_header_0".equals(tag)) {
            return new ItemPlayerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPONSOR: {
          if ("layout/item_sponsor_0".equals(tag)) {
            return new ItemSponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMTABLE: {
          if ("layout/item_team_table_0".equals(tag)) {
            return new ItemTeamTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_table is invalid. Received: " + tag);
        }
        // Last of the 33 cases. A local number without a case here would leave the switch and
        // reach the null return below.
        case  LAYOUT_ITEMVOTABLEPLAYER: {
          if ("layout/item_votable_player_0".equals(tag)) {
            return new ItemVotablePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_votable_player is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller this
    // mapper does not handle that layout.
    return null;
  }

  /**
   * Multi-root overload, which takes the tag from the first view of the array. Its switch has no
   * cases, so every call ends in null. The one exception is a known layout whose first view has no
   * tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, so the index below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as in the single-view overload: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other roots in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id. For layouts with a v21 variant, both
   * tags give the same id: "layout-v21/item_news_detail_image_0" and
   * "layout/item_news_detail_image_0" both yield R.layout.item_news_detail_image.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets, so callers cannot tell those two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is null for an unknown tag. Unboxing it directly would throw
    // NullPointerException, hence the null test before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name through InnerBrLookup, e.g. 11 gives "match" and 0 gives
   * "_all". Ids outside 0–28 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library, so
   * that mapper can be consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the bindable property ids. As a nested class, it is initialized on first use, i.e.
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * 29 slots hold keys 0 through 28 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Key 0 holds "_all"; keys 1–28 carry the remaining names, listed in alphabetical order of
      // name.
      sKeys.put(0, "_all");
      sKeys.put(1, "birthdate");
      sKeys.put(2, "createdAt");
      sKeys.put(3, "currentScoreShown");
      sKeys.put(4, "email");
      sKeys.put(5, "femaleSelected");
      sKeys.put(6, "firstHalfEvents");
      sKeys.put(7, "firstName");
      sKeys.put(8, "header");
      sKeys.put(9, "lastName");
      sKeys.put(10, "maleSelected");
      sKeys.put(11, "match");
      sKeys.put(12, "news");
      sKeys.put(13, "nextMatchDate");
      sKeys.put(14, "password");
      sKeys.put(15, "player");
      sKeys.put(16, "position");
      sKeys.put(17, "remainingDays");
      sKeys.put(18, "remainingHours");
      sKeys.put(19, "remainingMinutes");
      sKeys.put(20, "remainingSeconds");
      sKeys.put(21, "score");
      sKeys.put(22, "secondHalfEvents");
      sKeys.put(23, "showProgress");
      sKeys.put(24, "smallInfo");
      sKeys.put(25, "team1Score");
      sKeys.put(26, "team2Score");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "votedPlayerName");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each accepted tag string maps to its R.layout id.
   * It is initialized when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 35 entries: one tag per layout (33) plus the extra layout-v21 tag for item_news_detail_image
     * and item_pager_player.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      sKeys.put("layout/activity_media_0", R.layout.activity_media);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_player_detail_0", R.layout.activity_player_detail);
      sKeys.put("layout/activity_press_register_0", R.layout.activity_press_register);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_vote_0", R.layout.activity_vote);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_junior_team_0", R.layout.fragment_junior_team);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_match_history_0", R.layout.fragment_match_history);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_press_login_0", R.layout.fragment_press_login);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sponsors_0", R.layout.fragment_sponsors);
      sKeys.put("layout/fragment_table_0", R.layout.fragment_table);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/item_drawer_list_image_0", R.layout.item_drawer_list_image);
      sKeys.put("layout/item_drawer_list_normal_0", R.layout.item_drawer_list_normal);
      sKeys.put("layout/item_gallery_child_0", R.layout.item_gallery_child);
      sKeys.put("layout/item_match_0", R.layout.item_match);
      sKeys.put("layout/item_media_image_0", R.layout.item_media_image);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      // Both tags map to R.layout.item_news_detail_image, so getLayoutId cannot tell the v21
      // variant from the default. Only getDataBinder distinguishes them, by tag.
      sKeys.put("layout-v21/item_news_detail_image_0", R.layout.item_news_detail_image);
      sKeys.put("layout/item_news_detail_image_0", R.layout.item_news_detail_image);
      sKeys.put("layout/item_pager_news_0", R.layout.item_pager_news);
      // Same pairing for item_pager_player: two tags, one layout id.
      sKeys.put("layout-v21/item_pager_player_0", R.layout.item_pager_player);
      sKeys.put("layout/item_pager_player_0", R.layout.item_pager_player);
      sKeys.put("layout/item_player_0", R.layout.item_player);
      sKeys.put("layout/item_player_header_0", R.layout.item_player_header);
      sKeys.put("layout/item_sponsor_0", R.layout.item_sponsor);
      sKeys.put("layout/item_team_table_0", R.layout.item_team_table);
      sKeys.put("layout/item_votable_player_0", R.layout.item_votable_player);
    }
  }
}

/*
 * Maps Android layout resource ids to binding objects built over a tagged root view, and maps
 * binding-variable ids and view tags back to names and layout ids. A layout resource id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense local number from 1 to
 * 174. getDataBinder then picks one of four helper methods by that number, and the helper checks
 * the root view's tag before it constructs the matching binding. getLayoutId runs the other way,
 * turning a tag such as "layout/item_music_0" into the resource id that getDataBinder accepts,
 * while convertBrIdToString turns a small integer id into a variable name. Every lookup table is
 * static and filled once in a static initializer, so all instances share them, and each layout
 * must appear consistently in the local constants, both layout tables and exactly one helper case.
 */
package com.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.databinding.ActivityAboutBindingImpl;
import com.app.databinding.ActivityChannelListBindingImpl;
import com.app.databinding.ActivityCheckinBindingImpl;
import com.app.databinding.ActivityCreditDetailBindingImpl;
import com.app.databinding.ActivityCreditRuleBindingImpl;
import com.app.databinding.ActivityCreditTaskBindingImpl;
import com.app.databinding.ActivityCreditTaskCenterBindingImpl;
import com.app.databinding.ActivityDetailImageBindingImpl;
import com.app.databinding.ActivityDownloadcenterBindingImpl;
import com.app.databinding.ActivityEditAddressBindingImpl;
import com.app.databinding.ActivityEditNickNameBindingImpl;
import com.app.databinding.ActivityIntegralBindingImpl;
import com.app.databinding.ActivityInviteFriendBindingImpl;
import com.app.databinding.ActivityLeLinkCastBindingImpl;
import com.app.databinding.ActivityLittlePlayBindingImpl;
import com.app.databinding.ActivityMusicListBindingImpl;
import com.app.databinding.ActivityMutimoduleBindingImpl;
import com.app.databinding.ActivityMyDeviceBindingImpl;
import com.app.databinding.ActivityMyFollowedVideoBindingImpl;
import com.app.databinding.ActivityPhoneBindBindingImpl;
import com.app.databinding.ActivityPhoneLogin2BindingImpl;
import com.app.databinding.ActivityPhoneLoginBindingImpl;
import com.app.databinding.ActivityPlayHistoryBindingImpl;
import com.app.databinding.ActivityPlayLiveBindingImpl;
import com.app.databinding.ActivityRankBindingImpl;
import com.app.databinding.ActivityRemoteControlBindingImpl;
import com.app.databinding.ActivityRemotePlayBindingImpl;
import com.app.databinding.ActivityReportBindingImpl;
import com.app.databinding.ActivitySearchBindingImpl;
import com.app.databinding.ActivityServerSwitchBindingImpl;
import com.app.databinding.ActivitySettingBindingImpl;
import com.app.databinding.ActivityTeleplayNeglectBindingImpl;
import com.app.databinding.ActivityTeleplaySubBindingImpl;
import com.app.databinding.ActivityUserCenterBindingImpl;
import com.app.databinding.ActivityVideoFilterBindingImpl;
import com.app.databinding.ActivityVipBindingImpl;
import com.app.databinding.ActivityVipBottomViewBindingImpl;
import com.app.databinding.ActivityVipHeadViewBindingImpl;
import com.app.databinding.ActivityWebviewCastBindingImpl;
import com.app.databinding.BannerHeaderBindingImpl;
import com.app.databinding.CastHomeActivityBindingImpl;
import com.app.databinding.CastHomeHeaderBindingImpl;
import com.app.databinding.CastItemBindingImpl;
import com.app.databinding.CastPlayActivityBindingImpl;
import com.app.databinding.ChannelChildItemBindingImpl;
import com.app.databinding.ChannelGroupGuessYouLikeItemBindingImpl;
import com.app.databinding.ChannelGroupNavItemBindingImpl;
import com.app.databinding.ChannelGroupOneItemBindingImpl;
import com.app.databinding.ChannelGroupThreeItemBindingImpl;
import com.app.databinding.ChannelGroupTitleItemBindingImpl;
import com.app.databinding.ChannelGroupTwoItemBindingImpl;
import com.app.databinding.ChannelGuessItemBindingImpl;
import com.app.databinding.ChannelNavItemBindingImpl;
import com.app.databinding.DialogDeleteSearchHistoryBindingImpl;
import com.app.databinding.FgRyHeadDetailBindingImpl;
import com.app.databinding.FollowedVideoViewSubBottomBindingImpl;
import com.app.databinding.FragmentChannellistBindingImpl;
import com.app.databinding.FragmentCommentsBindingImpl;
import com.app.databinding.FragmentControlDefinitionBindingImpl;
import com.app.databinding.FragmentDownloadBindingImpl;
import com.app.databinding.FragmentEpglistBindingImpl;
import com.app.databinding.FragmentEpisodeBindingImpl;
import com.app.databinding.FragmentForumBindingImpl;
import com.app.databinding.FragmentHomePageBindingImpl;
import com.app.databinding.FragmentListBindingImpl;
import com.app.databinding.FragmentLittleVideoPageBindingImpl;
import com.app.databinding.FragmentMineDownloadItemBindingImpl;
import com.app.databinding.FragmentMultiPageBindingImpl;
import com.app.databinding.FragmentOndemandHeaderBindingImpl;
import com.app.databinding.FragmentOndemandInfoBindingImpl;
import com.app.databinding.FragmentPageBindingImpl;
import com.app.databinding.FragmentRankPageBindingImpl;
import com.app.databinding.FragmentRecommendMoreBindingImpl;
import com.app.databinding.FragmentSearchPageBindingImpl;
import com.app.databinding.FragmentShortvideoBindingImpl;
import com.app.databinding.FragmentSlideBindingImpl;
import com.app.databinding.FragmentThreadBindingImpl;
import com.app.databinding.FragmentThreadChildBindingImpl;
import com.app.databinding.FragmentTopicBindingImpl;
import com.app.databinding.FragmentTopicChildBindingImpl;
import com.app.databinding.FragmentVideoContainerBindingImpl;
import com.app.databinding.GalleryActivityBindingImpl;
import com.app.databinding.GalleryAdView1BindingImpl;
import com.app.databinding.GalleryItemBindingImpl;
import com.app.databinding.HeaderStarRankLayoutBindingImpl;
import com.app.databinding.HistorySearchBindingImpl;
import com.app.databinding.IntroductionFragmentBindingImpl;
import com.app.databinding.ItemBookMarkBindingImpl;
import com.app.databinding.ItemCarouselViewBindingImpl;
import com.app.databinding.ItemChildFragmentMineBindingImpl;
import com.app.databinding.ItemCommentListBindingImpl;
import com.app.databinding.ItemControlDefinitionBindingImpl;
import com.app.databinding.ItemCreditDetailRecordBindingImpl;
import com.app.databinding.ItemCreditTaskBindingImpl;
import com.app.databinding.ItemCreditTaskCategoryBindingImpl;
import com.app.databinding.ItemDefinitionBindingImpl;
import com.app.databinding.ItemDeviceBindingImpl;
import com.app.databinding.ItemDeviceNameBindingImpl;
import com.app.databinding.ItemDlnaSwitchChannelBindingImpl;
import com.app.databinding.ItemEpisodeDownloadBindingImpl;
import com.app.databinding.ItemEpisodeSelectionBindingImpl;
import com.app.databinding.ItemFilterTagBindingImpl;
import com.app.databinding.ItemFilteredVideoBindingImpl;
import com.app.databinding.ItemFollowedVideoBindingImpl;
import com.app.databinding.ItemIntegralTaskBindingImpl;
import com.app.databinding.ItemLittleVideoLayoutBindingImpl;
import com.app.databinding.ItemLittleVideoTitleBindingImpl;
import com.app.databinding.ItemMusicBindingImpl;
import com.app.databinding.ItemMyDeviceBindingImpl;
import com.app.databinding.ItemMyWonderfulLayoutBindingImpl;
import com.app.databinding.ItemNewVedioLayoutBindingImpl;
import com.app.databinding.ItemOutWebSourceBindingImpl;
import com.app.databinding.ItemPlayDownloadBindingImpl;
import com.app.databinding.ItemRecommendHorScrollBindingImpl;
import com.app.databinding.ItemRecommendMoreBindingImpl;
import com.app.databinding.ItemRecommendThreeBindingImpl;
import com.app.databinding.ItemRecommendTitleBindingImpl;
import com.app.databinding.ItemReportReasonBindingImpl;
import com.app.databinding.ItemSearchResultBindingImpl;
import com.app.databinding.ItemSearchResultThreadBindingImpl;
import com.app.databinding.ItemSearchResultTopicBindingImpl;
import com.app.databinding.ItemShortVedioAdLayoutBindingImpl;
import com.app.databinding.ItemShortvideoBindingImpl;
import com.app.databinding.ItemSlideBindingImpl;
import com.app.databinding.ItemSpeedBindingImpl;
import com.app.databinding.ItemStarRankBindingImpl;
import com.app.databinding.ItemTeleplayNeglectBindingImpl;
import com.app.databinding.ItemThreadOfAdGdtBindingImpl;
import com.app.databinding.ItemThreadOfAdTtBindingImpl;
import com.app.databinding.ItemTopicBindingImpl;
import com.app.databinding.ItemVipLayoutBindingImpl;
import com.app.databinding.ItemVipListBindingImpl;
import com.app.databinding.ItemVipPrivilegeBindingImpl;
import com.app.databinding.LayoutAdViewBindingImpl;
import com.app.databinding.LayoutRecommendThreeBindingImpl;
import com.app.databinding.LayoutTitleBindingImpl;
import com.app.databinding.MergeProgressbarBindingImpl;
import com.app.databinding.MineItemFollowedVideoBindingImpl;
import com.app.databinding.PanelLeLinkBindingImpl;
import com.app.databinding.PanelLeLinkPageBindingImpl;
import com.app.databinding.PanelResultOfSearchBindingImpl;
import com.app.databinding.PlayActivityBindingImpl;
import com.app.databinding.PlayDownloadItemBindingImpl;
import com.app.databinding.PlayEpisodeItemBindingImpl;
import com.app.databinding.PlayEpisodeList2BindingImpl;
import com.app.databinding.PlayEpisodeListBindingImpl;
import com.app.databinding.PlayFgDetailBindingImpl;
import com.app.databinding.PlayRecommendChildItemBindingImpl;
import com.app.databinding.PlayRecommendItem2BindingImpl;
import com.app.databinding.PlayerControllerVodBindingImpl;
import com.app.databinding.PlayerLiveBindingImpl;
import com.app.databinding.PostDetailHeaderBindingImpl;
import com.app.databinding.ResultSearchBindingImpl;
import com.app.databinding.SearchItemHistoryBindingImpl;
import com.app.databinding.SearchItemHotBindingImpl;
import com.app.databinding.SearchResultTabPageBindingImpl;
import com.app.databinding.ThirdLoginBindingImpl;
import com.app.databinding.ThreadDetailFragmentBindingImpl;
import com.app.databinding.ThreadDetailHeaderBindingImpl;
import com.app.databinding.TitleLayoutBindingImpl;
import com.app.databinding.TopicDetailHeaderBindingImpl;
import com.app.databinding.TopicStickBindingImpl;
import com.app.databinding.ViewConnectControllerBindingImpl;
import com.app.databinding.ViewHomeFragmentTitleBindingImpl;
import com.app.databinding.ViewNullDataBindingImpl;
import com.app.databinding.ViewRemotePlayerBindingImpl;
import com.app.databinding.ViewRemotePlayerControllerBindingImpl;
import com.app.databinding.ViewSubBottom2BindingImpl;
import com.app.databinding.ViewSubBottomBindingImpl;
import com.app.databinding.ViewSubNoData2BindingImpl;
import com.app.databinding.ViewSubNoDataBindingImpl;
import com.app.databinding.ViewTitleBindingImpl;
import com.app.databinding.ViewWebviewBottomBindingImpl;
import com.app.databinding.ViewWebviewTopCast1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's mapper type and overrides its lookup methods. It holds no
 * instance fields, so separate instances behave identically and differ only in identity. All of
 * its state lives in the static tables below, which are built when the class is first initialized.
 * That happens before any method here can run, so no caller can see a half-filled table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on that: a result of 0 means the resource id is unknown. It
   * then returns null instead of dispatching. Numbering from 0 would make this first layout
   * indistinguishable from an unknown one.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYCHANNELLIST = 2;

  public static final int LAYOUT_ACTIVITYCHECKIN = 3;

  public static final int LAYOUT_ACTIVITYCREDITDETAIL = 4;

  public static final int LAYOUT_ACTIVITYCREDITRULE = 5;

  public static final int LAYOUT_ACTIVITYCREDITTASK = 6;

  public static final int LAYOUT_ACTIVITYCREDITTASKCENTER = 7;

  public static final int LAYOUT_ACTIVITYDETAILIMAGE = 8;

  public static final int LAYOUT_ACTIVITYDOWNLOADCENTER = 9;

  public static final int LAYOUT_ACTIVITYEDITADDRESS = 10;

  public static final int LAYOUT_ACTIVITYEDITNICKNAME = 11;

  public static final int LAYOUT_ACTIVITYINTEGRAL = 12;

  public static final int LAYOUT_ACTIVITYINVITEFRIEND = 13;

  public static final int LAYOUT_ACTIVITYLELINKCAST = 14;

  public static final int LAYOUT_ACTIVITYLITTLEPLAY = 15;

  public static final int LAYOUT_ACTIVITYMUSICLIST = 16;

  public static final int LAYOUT_ACTIVITYMUTIMODULE = 17;

  public static final int LAYOUT_ACTIVITYMYDEVICE = 18;

  public static final int LAYOUT_ACTIVITYMYFOLLOWEDVIDEO = 19;

  public static final int LAYOUT_ACTIVITYPHONEBIND = 20;

  /**
   * The phone-login layouts take 21 and 22 as separate constants. Each number must map to exactly
   * one resource id in the static block and one case label in a helper. Java rejects duplicate
   * case labels within a single switch at compile time, but it does not catch a number that lands
   * in the wrong helper.
   */
  public static final int LAYOUT_ACTIVITYPHONELOGIN = 21;

  public static final int LAYOUT_ACTIVITYPHONELOGIN2 = 22;

  public static final int LAYOUT_ACTIVITYPLAYHISTORY = 23;

  public static final int LAYOUT_ACTIVITYPLAYLIVE = 24;

  public static final int LAYOUT_ACTIVITYRANK = 25;

  public static final int LAYOUT_ACTIVITYREMOTECONTROL = 26;

  public static final int LAYOUT_ACTIVITYREMOTEPLAY = 27;

  public static final int LAYOUT_ACTIVITYREPORT = 28;

  public static final int LAYOUT_ACTIVITYSEARCH = 29;

  public static final int LAYOUT_ACTIVITYSERVERSWITCH = 30;

  public static final int LAYOUT_ACTIVITYSETTING = 31;

  public static final int LAYOUT_ACTIVITYTELEPLAYNEGLECT = 32;

  public static final int LAYOUT_ACTIVITYTELEPLAYSUB = 33;

  public static final int LAYOUT_ACTIVITYUSERCENTER = 34;

  public static final int LAYOUT_ACTIVITYVIDEOFILTER = 35;

  public static final int LAYOUT_ACTIVITYVIP = 36;

  public static final int LAYOUT_ACTIVITYVIPBOTTOMVIEW = 37;

  public static final int LAYOUT_ACTIVITYVIPHEADVIEW = 38;

  public static final int LAYOUT_ACTIVITYWEBVIEWCAST = 39;

  public static final int LAYOUT_BANNERHEADER = 40;

  public static final int LAYOUT_CASTHOMEACTIVITY = 41;

  public static final int LAYOUT_CASTHOMEHEADER = 42;

  public static final int LAYOUT_CASTITEM = 43;

  public static final int LAYOUT_CASTPLAYACTIVITY = 44;

  public static final int LAYOUT_CHANNELCHILDITEM = 45;

  public static final int LAYOUT_CHANNELGROUPGUESSYOULIKEITEM = 46;

  public static final int LAYOUT_CHANNELGROUPNAVITEM = 47;

  public static final int LAYOUT_CHANNELGROUPONEITEM = 48;

  public static final int LAYOUT_CHANNELGROUPTHREEITEM = 49;

  /**
   * The value 50 is the last number that helper 0 serves: (50 - 1) / 50 = 0 by integer division. A
   * new layout inserted before this point would push channel_group_title_item to 51. Its case
   * would then also have to move into helper 1, or dispatch would reach a helper with no matching
   * case and return null.
   */
  public static final int LAYOUT_CHANNELGROUPTITLEITEM = 50;

  /**
   * The value 51 opens the second block, since (51 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1. Helper 1 therefore begins with the LAYOUT_CHANNELGROUPTWOITEM
   * case, and the two other channel_group item layouts below 51 stay in helper 0.
   */
  public static final int LAYOUT_CHANNELGROUPTWOITEM = 51;

  public static final int LAYOUT_CHANNELGUESSITEM = 52;

  public static final int LAYOUT_CHANNELNAVITEM = 53;

  public static final int LAYOUT_DIALOGDELETESEARCHHISTORY = 54;

  public static final int LAYOUT_FGRYHEADDETAIL = 55;

  public static final int LAYOUT_FOLLOWEDVIDEOVIEWSUBBOTTOM = 56;

  public static final int LAYOUT_FRAGMENTCHANNELLIST = 57;

  public static final int LAYOUT_FRAGMENTCOMMENTS = 58;

  public static final int LAYOUT_FRAGMENTCONTROLDEFINITION = 59;

  public static final int LAYOUT_FRAGMENTDOWNLOAD = 60;

  public static final int LAYOUT_FRAGMENTEPGLIST = 61;

  public static final int LAYOUT_FRAGMENTEPISODE = 62;

  public static final int LAYOUT_FRAGMENTFORUM = 63;

  public static final int LAYOUT_FRAGMENTHOMEPAGE = 64;

  public static final int LAYOUT_FRAGMENTLIST = 65;

  public static final int LAYOUT_FRAGMENTLITTLEVIDEOPAGE = 66;

  public static final int LAYOUT_FRAGMENTMINEDOWNLOADITEM = 67;

  public static final int LAYOUT_FRAGMENTMULTIPAGE = 68;

  public static final int LAYOUT_FRAGMENTONDEMANDHEADER = 69;

  public static final int LAYOUT_FRAGMENTONDEMANDINFO = 70;

  public static final int LAYOUT_FRAGMENTPAGE = 71;

  public static final int LAYOUT_FRAGMENTRANKPAGE = 72;

  public static final int LAYOUT_FRAGMENTRECOMMENDMORE = 73;

  public static final int LAYOUT_FRAGMENTSEARCHPAGE = 74;

  public static final int LAYOUT_FRAGMENTSHORTVIDEO = 75;

  public static final int LAYOUT_FRAGMENTSLIDE = 76;

  public static final int LAYOUT_FRAGMENTTHREAD = 77;

  public static final int LAYOUT_FRAGMENTTHREADCHILD = 78;

  public static final int LAYOUT_FRAGMENTTOPIC = 79;

  public static final int LAYOUT_FRAGMENTTOPICCHILD = 80;

  public static final int LAYOUT_FRAGMENTVIDEOCONTAINER = 81;

  public static final int LAYOUT_GALLERYACTIVITY = 82;

  public static final int LAYOUT_GALLERYADVIEW1 = 83;

  public static final int LAYOUT_GALLERYITEM = 84;

  public static final int LAYOUT_HEADERSTARRANKLAYOUT = 85;

  public static final int LAYOUT_HISTORYSEARCH = 86;

  public static final int LAYOUT_INTRODUCTIONFRAGMENT = 87;

  public static final int LAYOUT_ITEMBOOKMARK = 88;

  public static final int LAYOUT_ITEMCAROUSELVIEW = 89;

  public static final int LAYOUT_ITEMCHILDFRAGMENTMINE = 90;

  public static final int LAYOUT_ITEMCOMMENTLIST = 91;

  public static final int LAYOUT_ITEMCONTROLDEFINITION = 92;

  public static final int LAYOUT_ITEMCREDITDETAILRECORD = 93;

  public static final int LAYOUT_ITEMCREDITTASK = 94;

  public static final int LAYOUT_ITEMCREDITTASKCATEGORY = 95;

  public static final int LAYOUT_ITEMDEFINITION = 96;

  public static final int LAYOUT_ITEMDEVICE = 97;

  public static final int LAYOUT_ITEMDEVICENAME = 98;

  public static final int LAYOUT_ITEMDLNASWITCHCHANNEL = 99;

  /**
   * The value 100 is the upper edge of helper 1: (100 - 1) / 50 = 99 / 50 = 1. The next number,
   * 101, gives 100 / 50 = 2 and crosses into helper 2. That is why item_episode_download and
   * item_episode_selection, though neighbours in numbering, are handled by different methods.
   */
  public static final int LAYOUT_ITEMEPISODEDOWNLOAD = 100;

  /**
   * The value 101 opens the third block. Helper 2 covers local numbers 101 through 150, so its
   * switch lists exactly fifty cases, from this one up to LAYOUT_PLAYERCONTROLLERVOD.
   */
  public static final int LAYOUT_ITEMEPISODESELECTION = 101;

  public static final int LAYOUT_ITEMFILTERTAG = 102;

  public static final int LAYOUT_ITEMFILTEREDVIDEO = 103;

  public static final int LAYOUT_ITEMFOLLOWEDVIDEO = 104;

  public static final int LAYOUT_ITEMINTEGRALTASK = 105;

  public static final int LAYOUT_ITEMLITTLEVIDEOLAYOUT = 106;

  public static final int LAYOUT_ITEMLITTLEVIDEOTITLE = 107;

  public static final int LAYOUT_ITEMMUSIC = 108;

  public static final int LAYOUT_ITEMMYDEVICE = 109;

  public static final int LAYOUT_ITEMMYWONDERFULLAYOUT = 110;

  public static final int LAYOUT_ITEMNEWVEDIOLAYOUT = 111;

  public static final int LAYOUT_ITEMOUTWEBSOURCE = 112;

  public static final int LAYOUT_ITEMPLAYDOWNLOAD = 113;

  public static final int LAYOUT_ITEMRECOMMENDHORSCROLL = 114;

  public static final int LAYOUT_ITEMRECOMMENDMORE = 115;

  public static final int LAYOUT_ITEMRECOMMENDTHREE = 116;

  public static final int LAYOUT_ITEMRECOMMENDTITLE = 117;

  public static final int LAYOUT_ITEMREPORTREASON = 118;

  public static final int LAYOUT_ITEMSEARCHRESULT = 119;

  public static final int LAYOUT_ITEMSEARCHRESULTTHREAD = 120;

  public static final int LAYOUT_ITEMSEARCHRESULTTOPIC = 121;

  public static final int LAYOUT_ITEMSHORTVEDIOADLAYOUT = 122;

  public static final int LAYOUT_ITEMSHORTVIDEO = 123;

  public static final int LAYOUT_ITEMSLIDE = 124;

  public static final int LAYOUT_ITEMSPEED = 125;

  public static final int LAYOUT_ITEMSTARRANK = 126;

  public static final int LAYOUT_ITEMTELEPLAYNEGLECT = 127;

  public static final int LAYOUT_ITEMTHREADOFADGDT = 128;

  public static final int LAYOUT_ITEMTHREADOFADTT = 129;

  public static final int LAYOUT_ITEMTOPIC = 130;

  public static final int LAYOUT_ITEMVIPLAYOUT = 131;

  public static final int LAYOUT_ITEMVIPLIST = 132;

  public static final int LAYOUT_ITEMVIPPRIVILEGE = 133;

  public static final int LAYOUT_LAYOUTADVIEW = 134;

  public static final int LAYOUT_LAYOUTRECOMMENDTHREE = 135;

  public static final int LAYOUT_LAYOUTTITLE = 136;

  public static final int LAYOUT_MERGEPROGRESSBAR = 137;

  public static final int LAYOUT_MINEITEMFOLLOWEDVIDEO = 138;

  public static final int LAYOUT_PANELLELINK = 139;

  public static final int LAYOUT_PANELLELINKPAGE = 140;

  public static final int LAYOUT_PANELRESULTOFSEARCH = 141;

  public static final int LAYOUT_PLAYACTIVITY = 142;

  public static final int LAYOUT_PLAYDOWNLOADITEM = 143;

  public static final int LAYOUT_PLAYEPISODEITEM = 144;

  /**
   * The list and list2 layouts take 145 and 146. Both fall in helper 2 because 144 / 50 and 145 /
   * 50 both give 2. Each constant only has to be distinct and match the case label in that helper.
   */
  public static final int LAYOUT_PLAYEPISODELIST = 145;

  public static final int LAYOUT_PLAYEPISODELIST2 = 146;

  public static final int LAYOUT_PLAYFGDETAIL = 147;

  public static final int LAYOUT_PLAYRECOMMENDCHILDITEM = 148;

  public static final int LAYOUT_PLAYRECOMMENDITEM2 = 149;

  /**
   * The value 150 is the last number that helper 2 serves: (150 - 1) / 50 = 149 / 50 = 2.
   */
  public static final int LAYOUT_PLAYERCONTROLLERVOD = 150;

  /**
   * The value 151 starts the final block: (151 - 1) / 50 = 3. Helper 3 handles 151 through 174,
   * which is 24 layouts rather than a full 50, and its switch has exactly those 24 cases.
   */
  public static final int LAYOUT_PLAYERLIVE = 151;

  public static final int LAYOUT_POSTDETAILHEADER = 152;

  public static final int LAYOUT_RESULTSEARCH = 153;

  public static final int LAYOUT_SEARCHITEMHISTORY = 154;

  public static final int LAYOUT_SEARCHITEMHOT = 155;

  public static final int LAYOUT_SEARCHRESULTTABPAGE = 156;

  public static final int LAYOUT_THIRDLOGIN = 157;

  public static final int LAYOUT_THREADDETAILFRAGMENT = 158;

  public static final int LAYOUT_THREADDETAILHEADER = 159;

  public static final int LAYOUT_TITLELAYOUT = 160;

  public static final int LAYOUT_TOPICDETAILHEADER = 161;

  public static final int LAYOUT_TOPICSTICK = 162;

  public static final int LAYOUT_VIEWCONNECTCONTROLLER = 163;

  public static final int LAYOUT_VIEWHOMEFRAGMENTTITLE = 164;

  public static final int LAYOUT_VIEWNULLDATA = 165;

  public static final int LAYOUT_VIEWREMOTEPLAYER = 166;

  public static final int LAYOUT_VIEWREMOTEPLAYERCONTROLLER = 167;

  public static final int LAYOUT_VIEWSUBBOTTOM = 168;

  public static final int LAYOUT_VIEWSUBBOTTOM2 = 169;

  public static final int LAYOUT_VIEWSUBNODATA = 170;

  public static final int LAYOUT_VIEWSUBNODATA2 = 171;

  public static final int LAYOUT_VIEWTITLE = 172;

  public static final int LAYOUT_VIEWWEBVIEWBOTTOM = 173;

  /**
   * The value 174 is the highest local number and equals the count of layouts, because the
   * constants run from 1 to 174 without gaps. Its dispatch index is (174 - 1) / 50 = 173 / 50 = 3,
   * so the four helpers cover every constant. Adding a 201st layout would need a fifth helper and
   * a fifth switch case in getDataBinder.
   */
  public static final int LAYOUT_VIEWWEBVIEWTOPCAST1 = 174;

  /**
   * Holds resource id to local number pairs. The capacity of 174 matches the number of put calls
   * below, so the array holds every pair at its starting size. SparseIntArray keeps keys sorted
   * and finds them by binary search, which gives about eight comparisons for 174 entries (2^8 =
   * 256).
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(174);

  static {
    // Each put pairs an R.layout resource id with its local constant. A key that is put twice
    // keeps only the later value. Every layout therefore needs exactly one line here, or
    // getDataBinder will treat its resource id as unknown and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_list, LAYOUT_ACTIVITYCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_detail, LAYOUT_ACTIVITYCREDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_rule, LAYOUT_ACTIVITYCREDITRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_task, LAYOUT_ACTIVITYCREDITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_task_center, LAYOUT_ACTIVITYCREDITTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_image, LAYOUT_ACTIVITYDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloadcenter, LAYOUT_ACTIVITYDOWNLOADCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_le_link_cast, LAYOUT_ACTIVITYLELINKCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_little_play, LAYOUT_ACTIVITYLITTLEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mutimodule, LAYOUT_ACTIVITYMUTIMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_followed_video, LAYOUT_ACTIVITYMYFOLLOWEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_bind, LAYOUT_ACTIVITYPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    // activity_phone_login2 maps to 22. This local number reaches helper 0 because (22 - 1) / 50 =
    // 0, and that helper must check the tag "layout/activity_phone_login2_0" for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login2, LAYOUT_ACTIVITYPHONELOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_history, LAYOUT_ACTIVITYPLAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_live, LAYOUT_ACTIVITYPLAYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_control, LAYOUT_ACTIVITYREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_play, LAYOUT_ACTIVITYREMOTEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_switch, LAYOUT_ACTIVITYSERVERSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teleplay_neglect, LAYOUT_ACTIVITYTELEPLAYNEGLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teleplay_sub, LAYOUT_ACTIVITYTELEPLAYSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_filter, LAYOUT_ACTIVITYVIDEOFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_bottom_view, LAYOUT_ACTIVITYVIPBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_head_view, LAYOUT_ACTIVITYVIPHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_cast, LAYOUT_ACTIVITYWEBVIEWCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_header, LAYOUT_BANNERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_home_activity, LAYOUT_CASTHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_home_header, LAYOUT_CASTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_item, LAYOUT_CASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_play_activity, LAYOUT_CASTPLAYACTIVITY);
    // channel_child_item maps to 45, and (45 - 1) / 50 = 0 routes it to helper 0. The neighbouring
    // channel_group_two_item below maps to 51 and goes to helper 1, so related layouts can be
    // split across helpers by number alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_child_item, LAYOUT_CHANNELCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_group_guess_you_like_item, LAYOUT_CHANNELGROUPGUESSYOULIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_group_nav_item, LAYOUT_CHANNELGROUPNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_group_one_item, LAYOUT_CHANNELGROUPONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_group_three_item, LAYOUT_CHANNELGROUPTHREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_group_title_item, LAYOUT_CHANNELGROUPTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_group_two_item, LAYOUT_CHANNELGROUPTWOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_guess_item, LAYOUT_CHANNELGUESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_nav_item, LAYOUT_CHANNELNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_search_history, LAYOUT_DIALOGDELETESEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_ry_head_detail, LAYOUT_FGRYHEADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followed_video_view_sub_bottom, LAYOUT_FOLLOWEDVIDEOVIEWSUBBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channellist, LAYOUT_FRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_definition, LAYOUT_FRAGMENTCONTROLDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epglist, LAYOUT_FRAGMENTEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_little_video_page, LAYOUT_FRAGMENTLITTLEVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_download_item, LAYOUT_FRAGMENTMINEDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_page, LAYOUT_FRAGMENTMULTIPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_header, LAYOUT_FRAGMENTONDEMANDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_info, LAYOUT_FRAGMENTONDEMANDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_page, LAYOUT_FRAGMENTRANKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_more, LAYOUT_FRAGMENTRECOMMENDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_page, LAYOUT_FRAGMENTSEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortvideo, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide, LAYOUT_FRAGMENTSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thread, LAYOUT_FRAGMENTTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thread_child, LAYOUT_FRAGMENTTHREADCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_child, LAYOUT_FRAGMENTTOPICCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_container, LAYOUT_FRAGMENTVIDEOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_activity, LAYOUT_GALLERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_ad_view1, LAYOUT_GALLERYADVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item, LAYOUT_GALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_star_rank_layout, LAYOUT_HEADERSTARRANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_search, LAYOUT_HISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction_fragment, LAYOUT_INTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_mark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_view, LAYOUT_ITEMCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_fragment_mine, LAYOUT_ITEMCHILDFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_definition, LAYOUT_ITEMCONTROLDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_detail_record, LAYOUT_ITEMCREDITDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_task, LAYOUT_ITEMCREDITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_task_category, LAYOUT_ITEMCREDITTASKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_definition, LAYOUT_ITEMDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_name, LAYOUT_ITEMDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dlna_switch_channel, LAYOUT_ITEMDLNASWITCHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_download, LAYOUT_ITEMEPISODEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_selection, LAYOUT_ITEMEPISODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_tag, LAYOUT_ITEMFILTERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtered_video, LAYOUT_ITEMFILTEREDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_followed_video, LAYOUT_ITEMFOLLOWEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_task, LAYOUT_ITEMINTEGRALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_little_video_layout, LAYOUT_ITEMLITTLEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_little_video_title, LAYOUT_ITEMLITTLEVIDEOTITLE);
    // item_music maps to 108, and (108 - 1) / 50 = 107 / 50 = 2 routes it to
    // internalGetViewDataBinding2. That helper returns an ItemMusicBindingImpl only if the root
    // tag is exactly "layout/item_music_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_device, LAYOUT_ITEMMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wonderful_layout, LAYOUT_ITEMMYWONDERFULLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_vedio_layout, LAYOUT_ITEMNEWVEDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_out_web_source, LAYOUT_ITEMOUTWEBSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_download, LAYOUT_ITEMPLAYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_hor_scroll, LAYOUT_ITEMRECOMMENDHORSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_more, LAYOUT_ITEMRECOMMENDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_three, LAYOUT_ITEMRECOMMENDTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_title, LAYOUT_ITEMRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_reason, LAYOUT_ITEMREPORTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_thread, LAYOUT_ITEMSEARCHRESULTTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_topic, LAYOUT_ITEMSEARCHRESULTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_vedio_ad_layout, LAYOUT_ITEMSHORTVEDIOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shortvideo, LAYOUT_ITEMSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide, LAYOUT_ITEMSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star_rank, LAYOUT_ITEMSTARRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teleplay_neglect, LAYOUT_ITEMTELEPLAYNEGLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thread_of_ad_gdt, LAYOUT_ITEMTHREADOFADGDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thread_of_ad_tt, LAYOUT_ITEMTHREADOFADTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_layout, LAYOUT_ITEMVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_list, LAYOUT_ITEMVIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_privilege, LAYOUT_ITEMVIPPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_view, LAYOUT_LAYOUTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_three, LAYOUT_LAYOUTRECOMMENDTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_progressbar, LAYOUT_MERGEPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_followed_video, LAYOUT_MINEITEMFOLLOWEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_le_link, LAYOUT_PANELLELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_le_link_page, LAYOUT_PANELLELINKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_result_of_search, LAYOUT_PANELRESULTOFSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_activity, LAYOUT_PLAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_download_item, LAYOUT_PLAYDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_episode_item, LAYOUT_PLAYEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_episode_list, LAYOUT_PLAYEPISODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_episode_list2, LAYOUT_PLAYEPISODELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_fg_detail, LAYOUT_PLAYFGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_recommend_child_item, LAYOUT_PLAYRECOMMENDCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_recommend_item2, LAYOUT_PLAYRECOMMENDITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controller_vod, LAYOUT_PLAYERCONTROLLERVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_live, LAYOUT_PLAYERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_header, LAYOUT_POSTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_search, LAYOUT_RESULTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_history, LAYOUT_SEARCHITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_hot, LAYOUT_SEARCHITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_tab_page, LAYOUT_SEARCHRESULTTABPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_login, LAYOUT_THIRDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thread_detail_fragment, LAYOUT_THREADDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thread_detail_header, LAYOUT_THREADDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_header, LAYOUT_TOPICDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_stick, LAYOUT_TOPICSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connect_controller, LAYOUT_VIEWCONNECTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_fragment_title, LAYOUT_VIEWHOMEFRAGMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_null_data, LAYOUT_VIEWNULLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remote_player, LAYOUT_VIEWREMOTEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remote_player_controller, LAYOUT_VIEWREMOTEPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sub_bottom, LAYOUT_VIEWSUBBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sub_bottom2, LAYOUT_VIEWSUBBOTTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sub_no_data, LAYOUT_VIEWSUBNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sub_no_data2, LAYOUT_VIEWSUBNODATA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title, LAYOUT_VIEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_webview_bottom, LAYOUT_VIEWWEBVIEWBOTTOM);
    // Last entry, so after this line the table holds 174 pairs, one for each local constant. This
    // line also completes the block, so any code that reads INTERNAL_LAYOUT_ID_LOOKUP sees it
    // complete.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_webview_top_cast1, LAYOUT_VIEWWEBVIEWTOPCAST1);
  }

  /**
   * Single-root entry point. It returns a new binding for a known layout whose root view carries
   * the expected tag, and null for a resource id that is not in the table. It throws when a known
   * layout's root has a null tag or a tag that differs from the one expected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the global resource id into the compact 1-to-174 number. Any id absent from the table
    // comes back as 0, SparseIntArray's default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown resource ids skip every check and fall through to return null. In that case the view
    // is never touched, so a null view with an unknown layout id does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. A null view at
      // this point raises a NullPointerException from getTag.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails fast with a RuntimeException, before any
      // helper is chosen. This means the helpers below never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles 50 layouts; local ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked dispatch: local number 174 gives 173 / 50 = 3 and reaches
      // internalGetViewDataBinding3, while local number 1 gives 0 / 50 = 0 and reaches helper 0.
      // Since local numbers stop at 174, the index never exceeds 3. The switch has no default, and
      // an index outside 0 to 3 would fall through to the null return.
      switch(methodIndex) {
        // Local numbers 1 to 50 come here. The helper's own switch then selects the exact layout
        // and checks its tag.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100 come here. That range starts with channel_group_two_item and
        // ends with item_episode_download.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Local numbers 101 to 150 come here. That range starts with item_episode_selection and
        // ends with player_controller_vod.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Local numbers 151 to 174 come here. This is the last and shortest range, with 24
        // layouts.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown resource ids, and also when a helper's switch finds no case for the
    // number. The second happens only if a constant was placed in a helper whose range does not
    // cover it.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Every case follows one pattern: compare the root
   * tag with a fixed string, construct the binding on a match, and otherwise throw. The component
   * and view are passed through unchanged to the binding's constructor. The lint suppression
   * applies to the whole method body.
   */
  @android.annotation.SuppressLint("RestrictedApi")
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The numbers passed here are always in 1 to 50 when called from getDataBinder. The switch
    // still needs a case for every constant in that range, or the matching layout silently yields
    // null.
    switch(localizedLayoutId) {
          // Worked trace: R.layout.activity_about maps to 1 in the lookup table, and (1 - 1) / 50
          // = 0 selects this helper. This case then requires the tag "layout/activity_about_0"
          // before it constructs ActivityAboutBindingImpl with the same component and view.
          case  LAYOUT_ACTIVITYABOUT: {
            // The literal is the receiver of equals, so the comparison works on any tag object. A
            // tag that is not a String, or a String with any other text, simply compares false and
            // leads to the throw below.
            if ("layout/activity_about_0".equals(tag)) {
              return new ActivityAboutBindingImpl(component, view);
            }
            // The message appends the tag through string concatenation, which calls its toString.
            // A mismatched tag object therefore shows its own text in the exception. This
            // exception comes only for a known layout with the wrong tag, whereas a missing tag
            // has already thrown a RuntimeException in getDataBinder.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANNELLIST: {
            if ("layout/activity_channel_list_0".equals(tag)) {
              return new ActivityChannelListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_channel_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHECKIN: {
            if ("layout/activity_checkin_0".equals(tag)) {
              return new ActivityCheckinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkin is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREDITDETAIL: {
            if ("layout/activity_credit_detail_0".equals(tag)) {
              return new ActivityCreditDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_credit_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREDITRULE: {
            if ("layout/activity_credit_rule_0".equals(tag)) {
              return new ActivityCreditRuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_credit_rule is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREDITTASK: {
            if ("layout/activity_credit_task_0".equals(tag)) {
              return new ActivityCreditTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_credit_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREDITTASKCENTER: {
            if ("layout/activity_credit_task_center_0".equals(tag)) {
              return new ActivityCreditTaskCenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_credit_task_center is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDETAILIMAGE: {
            if ("layout/activity_detail_image_0".equals(tag)) {
              return new ActivityDetailImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_detail_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDOWNLOADCENTER: {
            if ("layout/activity_downloadcenter_0".equals(tag)) {
              // The binding class name keeps the layout's word boundaries exactly as they stand:
              // activity_downloadcenter becomes ActivityDownloadcenterBindingImpl. The tag string
              // must therefore be copied from the layout name, not rebuilt from the class name.
              return new ActivityDownloadcenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_downloadcenter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITADDRESS: {
            if ("layout/activity_edit_address_0".equals(tag)) {
              return new ActivityEditAddressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITNICKNAME: {
            if ("layout/activity_edit_nick_name_0".equals(tag)) {
              return new ActivityEditNickNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINTEGRAL: {
            if ("layout/activity_integral_0".equals(tag)) {
              return new ActivityIntegralBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITEFRIEND: {
            if ("layout/activity_invite_friend_0".equals(tag)) {
              return new ActivityInviteFriendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLELINKCAST: {
            if ("layout/activity_le_link_cast_0".equals(tag)) {
              return new ActivityLeLinkCastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_le_link_cast is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLITTLEPLAY: {
            if ("layout/activity_little_play_0".equals(tag)) {
              return new ActivityLittlePlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_little_play is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMUSICLIST: {
            if ("layout/activity_music_list_0".equals(tag)) {
              return new ActivityMusicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMUTIMODULE: {
            if ("layout/activity_mutimodule_0".equals(tag)) {
              return new ActivityMutimoduleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mutimodule is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYDEVICE: {
            if ("layout/activity_my_device_0".equals(tag)) {
              return new ActivityMyDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYFOLLOWEDVIDEO: {
            if ("layout/activity_my_followed_video_0".equals(tag)) {
              return new ActivityMyFollowedVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_followed_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHONEBIND: {
            if ("layout/activity_phone_bind_0".equals(tag)) {
              return new ActivityPhoneBindBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_bind is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHONELOGIN: {
            if ("layout/activity_phone_login_0".equals(tag)) {
              return new ActivityPhoneLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHONELOGIN2: {
            if ("layout/activity_phone_login2_0".equals(tag)) {
              // The expected tag keeps the trailing 2 of the layout name before the _0 suffix, as
              // in "layout/activity_phone_login2_0". It would not match
              // "layout/activity_phone_login_0", which belongs to the case for local number 21.
              return new ActivityPhoneLogin2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_login2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAYHISTORY: {
            if ("layout/activity_play_history_0".equals(tag)) {
              return new ActivityPlayHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAYLIVE: {
            if ("layout/activity_play_live_0".equals(tag)) {
              return new ActivityPlayLiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_play_live is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRANK: {
            if ("layout/activity_rank_0".equals(tag)) {
              return new ActivityRankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREMOTECONTROL: {
            if ("layout/activity_remote_control_0".equals(tag)) {
              return new ActivityRemoteControlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_remote_control is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREMOTEPLAY: {
            if ("layout/activity_remote_play_0".equals(tag)) {
              return new ActivityRemotePlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_remote_play is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREPORT: {
            if ("layout/activity_report_0".equals(tag)) {
              return new ActivityReportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSERVERSWITCH: {
            if ("layout/activity_server_switch_0".equals(tag)) {
              return new ActivityServerSwitchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_server_switch is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTELEPLAYNEGLECT: {
            if ("layout/activity_teleplay_neglect_0".equals(tag)) {
              return new ActivityTeleplayNeglectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_teleplay_neglect is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTELEPLAYSUB: {
            if ("layout/activity_teleplay_sub_0".equals(tag)) {
              return new ActivityTeleplaySubBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_teleplay_sub is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERCENTER: {
            if ("layout/activity_user_center_0".equals(tag)) {
              return new ActivityUserCenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOFILTER: {
            if ("layout/activity_video_filter_0".equals(tag)) {
              return new ActivityVideoFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIP: {
            if ("layout/activity_vip_0".equals(tag)) {
              return new ActivityVipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIPBOTTOMVIEW: {
            if ("layout/activity_vip_bottom_view_0".equals(tag)) {
              return new ActivityVipBottomViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip_bottom_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIPHEADVIEW: {
            if ("layout/activity_vip_head_view_0".equals(tag)) {
              return new ActivityVipHeadViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip_head_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEWCAST: {
            if ("layout/activity_webview_cast_0".equals(tag)) {
              return new ActivityWebviewCastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_webview_cast is invalid. Received: " + tag);
          }
          case  LAYOUT_BANNERHEADER: {
            if ("layout/banner_header_0".equals(tag)) {
              return new BannerHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_header is invalid. Received: " + tag);
          }
          case  LAYOUT_CASTHOMEACTIVITY: {
            if ("layout/cast_home_activity_0".equals(tag)) {
              return new CastHomeActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cast_home_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_CASTHOMEHEADER: {
            if ("layout/cast_home_header_0".equals(tag)) {
              return new CastHomeHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cast_home_header is invalid. Received: " + tag);
          }
          case  LAYOUT_CASTITEM: {
            if ("layout/cast_item_0".equals(tag)) {
              return new CastItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cast_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CASTPLAYACTIVITY: {
            if ("layout/cast_play_activity_0".equals(tag)) {
              return new CastPlayActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cast_play_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELCHILDITEM: {
            if ("layout/channel_child_item_0".equals(tag)) {
              return new ChannelChildItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_child_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELGROUPGUESSYOULIKEITEM: {
            if ("layout/channel_group_guess_you_like_item_0".equals(tag)) {
              return new ChannelGroupGuessYouLikeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_group_guess_you_like_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELGROUPNAVITEM: {
            if ("layout/channel_group_nav_item_0".equals(tag)) {
              return new ChannelGroupNavItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_group_nav_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELGROUPONEITEM: {
            if ("layout/channel_group_one_item_0".equals(tag)) {
              return new ChannelGroupOneItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_group_one_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELGROUPTHREEITEM: {
            if ("layout/channel_group_three_item_0".equals(tag)) {
              return new ChannelGroupThreeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_group_three_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELGROUPTITLEITEM: {
            if ("layout/channel_group_title_item_0".equals(tag)) {
              return new ChannelGroupTitleItemBindingImpl(component, view);
            }
            // Local number 50 is the last case this helper can receive. Any later case label
            // written here could compile but would never be reached, because getDataBinder sends
            // larger numbers elsewhere.
            throw new IllegalArgumentException("The tag for channel_group_title_item is invalid. Received: " + tag);
          }
    }
    // Reached only if the number has no case in this helper. Called from getDataBinder, that means
    // a constant from 1 to 50 with no case written here. The null then travels straight back to
    // the caller of getDataBinder.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100, with the same tag-then-construct pattern as
   * helper 0. The component and view arguments reach the binding's constructor exactly as
   * getDataBinder received them.
   */
  @android.annotation.SuppressLint("RestrictedApi")
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The numbers reaching this switch satisfy (n - 1) / 50 == 1, that is 51 through 100. There
    // are exactly fifty cases, one for each constant in that range.
    switch(localizedLayoutId) {
          // Worked trace: R.layout.channel_group_two_item maps to 51, and (51 - 1) / 50 = 1 routes
          // it here. A root tagged "layout/channel_group_two_item_0" then yields a
          // ChannelGroupTwoItemBindingImpl.
          case  LAYOUT_CHANNELGROUPTWOITEM: {
            if ("layout/channel_group_two_item_0".equals(tag)) {
              return new ChannelGroupTwoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_group_two_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELGUESSITEM: {
            if ("layout/channel_guess_item_0".equals(tag)) {
              return new ChannelGuessItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_guess_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANNELNAVITEM: {
            if ("layout/channel_nav_item_0".equals(tag)) {
              return new ChannelNavItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_nav_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDELETESEARCHHISTORY: {
            if ("layout/dialog_delete_search_history_0".equals(tag)) {
              return new DialogDeleteSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_delete_search_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FGRYHEADDETAIL: {
            if ("layout/fg_ry_head_detail_0".equals(tag)) {
              return new FgRyHeadDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fg_ry_head_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FOLLOWEDVIDEOVIEWSUBBOTTOM: {
            if ("layout/followed_video_view_sub_bottom_0".equals(tag)) {
              return new FollowedVideoViewSubBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for followed_video_view_sub_bottom is invalid. Received: " + tag);
          }
          // The class is named FragmentChannellistBindingImpl and the tag is
          // "layout/fragment_channellist_0", both taken directly from the single-word layout name
          // fragment_channellist. The class is not FragmentChannelListBindingImpl.
          case  LAYOUT_FRAGMENTCHANNELLIST: {
            if ("layout/fragment_channellist_0".equals(tag)) {
              return new FragmentChannellistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_channellist is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMMENTS: {
            if ("layout/fragment_comments_0".equals(tag)) {
              return new FragmentCommentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTROLDEFINITION: {
            if ("layout/fragment_control_definition_0".equals(tag)) {
              return new FragmentControlDefinitionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_control_definition is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDOWNLOAD: {
            if ("layout/fragment_download_0".equals(tag)) {
              return new FragmentDownloadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEPGLIST: {
            if ("layout/fragment_epglist_0".equals(tag)) {
              return new FragmentEpglistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_epglist is invalid. Received: " + tag);
          }
          // The fragment_episode case is separate from the item_episode layouts. Those sit at
          // numbers 100 and 101, on the boundary between helpers 1 and 2, and have their own tags.
          case  LAYOUT_FRAGMENTEPISODE: {
            if ("layout/fragment_episode_0".equals(tag)) {
              return new FragmentEpisodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_episode is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORUM: {
            if ("layout/fragment_forum_0".equals(tag)) {
              return new FragmentForumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEPAGE: {
            if ("layout/fragment_home_page_0".equals(tag)) {
              return new FragmentHomePageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIST: {
            if ("layout/fragment_list_0".equals(tag)) {
              return new FragmentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLITTLEVIDEOPAGE: {
            if ("layout/fragment_little_video_page_0".equals(tag)) {
              return new FragmentLittleVideoPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_little_video_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINEDOWNLOADITEM: {
            if ("layout/fragment_mine_download_item_0".equals(tag)) {
              return new FragmentMineDownloadItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine_download_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMULTIPAGE: {
            if ("layout/fragment_multi_page_0".equals(tag)) {
              return new FragmentMultiPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_multi_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONDEMANDHEADER: {
            if ("layout/fragment_ondemand_header_0".equals(tag)) {
              return new FragmentOndemandHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ondemand_header is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONDEMANDINFO: {
            if ("layout/fragment_ondemand_info_0".equals(tag)) {
              return new FragmentOndemandInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ondemand_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAGE: {
            if ("layout/fragment_page_0".equals(tag)) {
              return new FragmentPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRANKPAGE: {
            if ("layout/fragment_rank_page_0".equals(tag)) {
              return new FragmentRankPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOMMENDMORE: {
            if ("layout/fragment_recommend_more_0".equals(tag)) {
              return new FragmentRecommendMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCHPAGE: {
            if ("layout/fragment_search_page_0".equals(tag)) {
              return new FragmentSearchPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHORTVIDEO: {
            if ("layout/fragment_shortvideo_0".equals(tag)) {
              return new FragmentShortvideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shortvideo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDE: {
            if ("layout/fragment_slide_0".equals(tag)) {
              return new FragmentSlideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_slide is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTHREAD: {
            if ("layout/fragment_thread_0".equals(tag)) {
              return new FragmentThreadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_thread is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTHREADCHILD: {
            if ("layout/fragment_thread_child_0".equals(tag)) {
              return new FragmentThreadChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_thread_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOPIC: {
            if ("layout/fragment_topic_0".equals(tag)) {
              return new FragmentTopicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOPICCHILD: {
            if ("layout/fragment_topic_child_0".equals(tag)) {
              return new FragmentTopicChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_topic_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOCONTAINER: {
            if ("layout/fragment_video_container_0".equals(tag)) {
              return new FragmentVideoContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_container is invalid. Received: " + tag);
          }
          case  LAYOUT_GALLERYACTIVITY: {
            if ("layout/gallery_activity_0".equals(tag)) {
              return new GalleryActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gallery_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_GALLERYADVIEW1: {
            if ("layout/gallery_ad_view1_0".equals(tag)) {
              return new GalleryAdView1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gallery_ad_view1 is invalid. Received: " + tag);
          }
          case  LAYOUT_GALLERYITEM: {
            if ("layout/gallery_item_0".equals(tag)) {
              return new GalleryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADERSTARRANKLAYOUT: {
            if ("layout/header_star_rank_layout_0".equals(tag)) {
              return new HeaderStarRankLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_star_rank_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HISTORYSEARCH: {
            if ("layout/history_search_0".equals(tag)) {
              return new HistorySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for history_search is invalid. Received: " + tag);
          }
          case  LAYOUT_INTRODUCTIONFRAGMENT: {
            if ("layout/introduction_fragment_0".equals(tag)) {
              return new IntroductionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for introduction_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBOOKMARK: {
            if ("layout/item_book_mark_0".equals(tag)) {
              return new ItemBookMarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_book_mark is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCAROUSELVIEW: {
            if ("layout/item_carousel_view_0".equals(tag)) {
              return new ItemCarouselViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_carousel_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHILDFRAGMENTMINE: {
            if ("layout/item_child_fragment_mine_0".equals(tag)) {
              return new ItemChildFragmentMineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_child_fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTLIST: {
            if ("layout/item_comment_list_0".equals(tag)) {
              return new ItemCommentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTROLDEFINITION: {
            if ("layout/item_control_definition_0".equals(tag)) {
              return new ItemControlDefinitionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_control_definition is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCREDITDETAILRECORD: {
            if ("layout/item_credit_detail_record_0".equals(tag)) {
              return new ItemCreditDetailRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_credit_detail_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCREDITTASK: {
            if ("layout/item_credit_task_0".equals(tag)) {
              return new ItemCreditTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_credit_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCREDITTASKCATEGORY: {
            if ("layout/item_credit_task_category_0".equals(tag)) {
              return new ItemCreditTaskCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_credit_task_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDEFINITION: {
            if ("layout/item_definition_0".equals(tag)) {
              return new ItemDefinitionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_definition is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDEVICE: {
            if ("layout/item_device_0".equals(tag)) {
              return new ItemDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDEVICENAME: {
            if ("layout/item_device_name_0".equals(tag)) {
              return new ItemDeviceNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDLNASWITCHCHANNEL: {
            if ("layout/item_dlna_switch_channel_0".equals(tag)) {
              return new ItemDlnaSwitchChannelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dlna_switch_channel is invalid. Received: " + tag);
          }
          // Local number 100 is the last case of this helper, since (100 - 1) / 50 = 1. The next
          // layout, item_episode_selection at 101, is handled in internalGetViewDataBinding2.
          case  LAYOUT_ITEMEPISODEDOWNLOAD: {
            if ("layout/item_episode_download_0".equals(tag)) {
              return new ItemEpisodeDownloadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_episode_download is invalid. Received: " + tag);
          }
    }
    // Reached only when a number from 51 to 100 has no case in this switch. getDataBinder then
    // returns that null unchanged.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 150. Each case accepts one exact tag, constructs its
   * binding from the component and view, and otherwise throws IllegalArgumentException naming the
   * layout.
   */
  @android.annotation.SuppressLint("RestrictedApi")
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // This switch receives numbers whose dispatch index is 2, from 101 to 150 inclusive, and it
    // has fifty cases to match.
    switch(localizedLayoutId) {
          // Worked trace: R.layout.item_episode_selection maps to 101, and (101 - 1) / 50 = 2
          // selects this helper. The tag must be "layout/item_episode_selection_0" for an
          // ItemEpisodeSelectionBindingImpl to come back.
          case  LAYOUT_ITEMEPISODESELECTION: {
            if ("layout/item_episode_selection_0".equals(tag)) {
              return new ItemEpisodeSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_episode_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFILTERTAG: {
            if ("layout/item_filter_tag_0".equals(tag)) {
              return new ItemFilterTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_filter_tag is invalid. Received: " + tag);
          }
          // item_filter_tag (102) and item_filtered_video (103) differ only by a few letters.
          // Their tags, constants and classes are nonetheless fully separate, so a root tagged for
          // one layout throws when it arrives with the other's resource id.
          case  LAYOUT_ITEMFILTEREDVIDEO: {
            if ("layout/item_filtered_video_0".equals(tag)) {
              return new ItemFilteredVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_filtered_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFOLLOWEDVIDEO: {
            if ("layout/item_followed_video_0".equals(tag)) {
              return new ItemFollowedVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_followed_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINTEGRALTASK: {
            if ("layout/item_integral_task_0".equals(tag)) {
              return new ItemIntegralTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_integral_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLITTLEVIDEOLAYOUT: {
            if ("layout/item_little_video_layout_0".equals(tag)) {
              return new ItemLittleVideoLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_little_video_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLITTLEVIDEOTITLE: {
            if ("layout/item_little_video_title_0".equals(tag)) {
              return new ItemLittleVideoTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_little_video_title is invalid. Received: " + tag);
          }
          // Completes the item_music trace: getDataBinder computed 107 / 50 = 2 for local number
          // 108 and landed here. A matching tag returns a new ItemMusicBindingImpl on every call,
          // because nothing is cached.
          case  LAYOUT_ITEMMUSIC: {
            if ("layout/item_music_0".equals(tag)) {
              return new ItemMusicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYDEVICE: {
            if ("layout/item_my_device_0".equals(tag)) {
              return new ItemMyDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_device is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYWONDERFULLAYOUT: {
            if ("layout/item_my_wonderful_layout_0".equals(tag)) {
              return new ItemMyWonderfulLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_wonderful_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWVEDIOLAYOUT: {
            if ("layout/item_new_vedio_layout_0".equals(tag)) {
              return new ItemNewVedioLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_vedio_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOUTWEBSOURCE: {
            if ("layout/item_out_web_source_0".equals(tag)) {
              return new ItemOutWebSourceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_out_web_source is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYDOWNLOAD: {
            if ("layout/item_play_download_0".equals(tag)) {
              return new ItemPlayDownloadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_play_download is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDHORSCROLL: {
            if ("layout/item_recommend_hor_scroll_0".equals(tag)) {
              return new ItemRecommendHorScrollBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_hor_scroll is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDMORE: {
            if ("layout/item_recommend_more_0".equals(tag)) {
              return new ItemRecommendMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDTHREE: {
            if ("layout/item_recommend_three_0".equals(tag)) {
              return new ItemRecommendThreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_three is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDTITLE: {
            if ("layout/item_recommend_title_0".equals(tag)) {
              return new ItemRecommendTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMREPORTREASON: {
            if ("layout/item_report_reason_0".equals(tag)) {
              return new ItemReportReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_report_reason is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHRESULT: {
            if ("layout/item_search_result_0".equals(tag)) {
              return new ItemSearchResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHRESULTTHREAD: {
            if ("layout/item_search_result_thread_0".equals(tag)) {
              return new ItemSearchResultThreadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_result_thread is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHRESULTTOPIC: {
            if ("layout/item_search_result_topic_0".equals(tag)) {
              return new ItemSearchResultTopicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_result_topic is invalid. Received: " + tag);
          }
          // The constant, class and tag all keep the layout's spelling exactly as written, "vedio"
          // here and "shortvideo" in the next case, and the lookup compares strings exactly.
          // Correcting the spelling in only one place would make the tag comparison fail and
          // throw.
          case  LAYOUT_ITEMSHORTVEDIOADLAYOUT: {
            if ("layout/item_short_vedio_ad_layout_0".equals(tag)) {
              return new ItemShortVedioAdLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_short_vedio_ad_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSHORTVIDEO: {
            if ("layout/item_shortvideo_0".equals(tag)) {
              return new ItemShortvideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shortvideo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSLIDE: {
            if ("layout/item_slide_0".equals(tag)) {
              return new ItemSlideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_slide is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSPEED: {
            if ("layout/item_speed_0".equals(tag)) {
              return new ItemSpeedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTARRANK: {
            if ("layout/item_star_rank_0".equals(tag)) {
              return new ItemStarRankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_star_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTELEPLAYNEGLECT: {
            if ("layout/item_teleplay_neglect_0".equals(tag)) {
              return new ItemTeleplayNeglectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_teleplay_neglect is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTHREADOFADGDT: {
            if ("layout/item_thread_of_ad_gdt_0".equals(tag)) {
              return new ItemThreadOfAdGdtBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_thread_of_ad_gdt is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTHREADOFADTT: {
            if ("layout/item_thread_of_ad_tt_0".equals(tag)) {
              return new ItemThreadOfAdTtBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_thread_of_ad_tt is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOPIC: {
            if ("layout/item_topic_0".equals(tag)) {
              return new ItemTopicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIPLAYOUT: {
            if ("layout/item_vip_layout_0".equals(tag)) {
              return new ItemVipLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vip_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIPLIST: {
            if ("layout/item_vip_list_0".equals(tag)) {
              return new ItemVipListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vip_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIPPRIVILEGE: {
            if ("layout/item_vip_privilege_0".equals(tag)) {
              return new ItemVipPrivilegeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vip_privilege is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVIEW: {
            if ("layout/layout_ad_view_0".equals(tag)) {
              return new LayoutAdViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ad_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRECOMMENDTHREE: {
            if ("layout/layout_recommend_three_0".equals(tag)) {
              return new LayoutRecommendThreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recommend_three is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTITLE: {
            if ("layout/layout_title_0".equals(tag)) {
              return new LayoutTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
          }
          case  LAYOUT_MERGEPROGRESSBAR: {
            if ("layout/merge_progressbar_0".equals(tag)) {
              return new MergeProgressbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for merge_progressbar is invalid. Received: " + tag);
          }
          case  LAYOUT_MINEITEMFOLLOWEDVIDEO: {
            if ("layout/mine_item_followed_video_0".equals(tag)) {
              return new MineItemFollowedVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for mine_item_followed_video is invalid. Received: " + tag);
          }
          case  LAYOUT_PANELLELINK: {
            if ("layout/panel_le_link_0".equals(tag)) {
              return new PanelLeLinkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for panel_le_link is invalid. Received: " + tag);
          }
          case  LAYOUT_PANELLELINKPAGE: {
            if ("layout/panel_le_link_page_0".equals(tag)) {
              return new PanelLeLinkPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for panel_le_link_page is invalid. Received: " + tag);
          }
          case  LAYOUT_PANELRESULTOFSEARCH: {
            if ("layout/panel_result_of_search_0".equals(tag)) {
              return new PanelResultOfSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for panel_result_of_search is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYACTIVITY: {
            if ("layout/play_activity_0".equals(tag)) {
              return new PlayActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYDOWNLOADITEM: {
            if ("layout/play_download_item_0".equals(tag)) {
              return new PlayDownloadItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_download_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYEPISODEITEM: {
            if ("layout/play_episode_item_0".equals(tag)) {
              return new PlayEpisodeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_episode_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYEPISODELIST: {
            if ("layout/play_episode_list_0".equals(tag)) {
              return new PlayEpisodeListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_episode_list is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYEPISODELIST2: {
            if ("layout/play_episode_list2_0".equals(tag)) {
              return new PlayEpisodeList2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_episode_list2 is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYFGDETAIL: {
            if ("layout/play_fg_detail_0".equals(tag)) {
              return new PlayFgDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_fg_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYRECOMMENDCHILDITEM: {
            if ("layout/play_recommend_child_item_0".equals(tag)) {
              return new PlayRecommendChildItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_recommend_child_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYRECOMMENDITEM2: {
            if ("layout/play_recommend_item2_0".equals(tag)) {
              return new PlayRecommendItem2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_recommend_item2 is invalid. Received: " + tag);
          }
          // Local number 150 is the last case of this helper: (150 - 1) / 50 = 2. The next layout,
          // player_live at 151, belongs to helper 3.
          case  LAYOUT_PLAYERCONTROLLERVOD: {
            if ("layout/player_controller_vod_0".equals(tag)) {
              return new PlayerControllerVodBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for player_controller_vod is invalid. Received: " + tag);
          }
    }
    // Reached only if a number from 101 to 150 has no case in this switch. The null then passes
    // straight back through getDataBinder.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 to 174, the final and partial block. It follows the same
   * check-tag, construct-or-throw pattern as the other three helpers.
   */
  @android.annotation.SuppressLint("RestrictedApi")
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Only 24 numbers can reach this switch, 151 through 174. A layout numbered 175 or higher
    // would need a new helper and a new case 4 in getDataBinder, not just a case here.
    switch(localizedLayoutId) {
          // Worked trace: R.layout.player_live maps to 151, and (151 - 1) / 50 = 3 routes it here.
          // A root tagged "layout/player_live_0" gives a PlayerLiveBindingImpl.
          case  LAYOUT_PLAYERLIVE: {
            if ("layout/player_live_0".equals(tag)) {
              return new PlayerLiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for player_live is invalid. Received: " + tag);
          }
          case  LAYOUT_POSTDETAILHEADER: {
            if ("layout/post_detail_header_0".equals(tag)) {
              return new PostDetailHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for post_detail_header is invalid. Received: " + tag);
          }
          case  LAYOUT_RESULTSEARCH: {
            if ("layout/result_search_0".equals(tag)) {
              return new ResultSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for result_search is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHITEMHISTORY: {
            if ("layout/search_item_history_0".equals(tag)) {
              return new SearchItemHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_item_history is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHITEMHOT: {
            if ("layout/search_item_hot_0".equals(tag)) {
              return new SearchItemHotBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_item_hot is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHRESULTTABPAGE: {
            if ("layout/search_result_tab_page_0".equals(tag)) {
              return new SearchResultTabPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_result_tab_page is invalid. Received: " + tag);
          }
          case  LAYOUT_THIRDLOGIN: {
            if ("layout/third_login_0".equals(tag)) {
              return new ThirdLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for third_login is invalid. Received: " + tag);
          }
          case  LAYOUT_THREADDETAILFRAGMENT: {
            if ("layout/thread_detail_fragment_0".equals(tag)) {
              return new ThreadDetailFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for thread_detail_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_THREADDETAILHEADER: {
            if ("layout/thread_detail_header_0".equals(tag)) {
              return new ThreadDetailHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for thread_detail_header is invalid. Received: " + tag);
          }
          case  LAYOUT_TITLELAYOUT: {
            if ("layout/title_layout_0".equals(tag)) {
              return new TitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_TOPICDETAILHEADER: {
            if ("layout/topic_detail_header_0".equals(tag)) {
              return new TopicDetailHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for topic_detail_header is invalid. Received: " + tag);
          }
          case  LAYOUT_TOPICSTICK: {
            if ("layout/topic_stick_0".equals(tag)) {
              return new TopicStickBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for topic_stick is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCONNECTCONTROLLER: {
            if ("layout/view_connect_controller_0".equals(tag)) {
              return new ViewConnectControllerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_connect_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHOMEFRAGMENTTITLE: {
            if ("layout/view_home_fragment_title_0".equals(tag)) {
              return new ViewHomeFragmentTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_home_fragment_title is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWNULLDATA: {
            if ("layout/view_null_data_0".equals(tag)) {
              return new ViewNullDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_null_data is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWREMOTEPLAYER: {
            if ("layout/view_remote_player_0".equals(tag)) {
              return new ViewRemotePlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_remote_player is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWREMOTEPLAYERCONTROLLER: {
            if ("layout/view_remote_player_controller_0".equals(tag)) {
              return new ViewRemotePlayerControllerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_remote_player_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBBOTTOM: {
            if ("layout/view_sub_bottom_0".equals(tag)) {
              return new ViewSubBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_sub_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBBOTTOM2: {
            if ("layout/view_sub_bottom2_0".equals(tag)) {
              return new ViewSubBottom2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_sub_bottom2 is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBNODATA: {
            if ("layout/view_sub_no_data_0".equals(tag)) {
              return new ViewSubNoDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_sub_no_data is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBNODATA2: {
            if ("layout/view_sub_no_data2_0".equals(tag)) {
              return new ViewSubNoData2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_sub_no_data2 is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWTITLE: {
            if ("layout/view_title_0".equals(tag)) {
              return new ViewTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWWEBVIEWBOTTOM: {
            if ("layout/view_webview_bottom_0".equals(tag)) {
              return new ViewWebviewBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_webview_bottom is invalid. Received: " + tag);
          }
          // Highest local number, 174. (174 - 1) / 50 = 3 keeps it in this helper, and its tag
          // "layout/view_webview_top_cast1_0" is also the final key in InnerLayoutIdLookup.
          case  LAYOUT_VIEWWEBVIEWTOPCAST1: {
            if ("layout/view_webview_top_cast1_0".equals(tag)) {
              return new ViewWebviewTopCast1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_webview_top_cast1 is invalid. Received: " + tag);
          }
    }
    // Reached only when a number from 151 to 174 has no case here. getDataBinder passes the null
    // on unchanged.
    return null;
  }

  /**
   * Multi-root entry point. It validates the first view's tag for known layouts but returns null
   * on every path, so none of the 174 layouts here produces a binding through this overload. Its
   * visible effects are a possible RuntimeException for an untagged first view and a
   * NullPointerException if views[0] itself is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else runs. The index views[0] below is
    // therefore always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource id to local number table as the single-view overload. An unknown id
    // yields 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are never inspected.
      final Object tag = views[0].getTag();
      // This gives the same failure as the single-view path: a known layout with an untagged first
      // view throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts, and also for known layouts after their tag check passes.
    return null;
  }

  /**
   * Turns a root-view tag into the R.layout resource id, which is the value getDataBinder expects
   * as layoutId. For example, "layout/item_music_0" returns R.layout.item_music, and getDataBinder
   * then maps that id to local number 108. It returns 0 for a null tag or a tag that is not in the
   * table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. The HashMap below would otherwise look up the
    // null key, which it permits and which is not present.
    if (tag == null) {
      return 0;
    }
    // An exact-string lookup, so case, the "layout/" prefix and the "_0" suffix all have to match.
    // For example, "layout/item_music" without the suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0. A found value is auto-unboxed to int, and the
    // null check prevents the NullPointerException that unboxing null would raise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id, using InnerBrLookup. For example, 11 gives
   * "viewModel" and 0 gives "_all". The unchecked-warning suppression covers only this method.
   */
  @Override
  @SuppressWarnings("unchecked")
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Any id outside 0 to 15 in the table
    // therefore yields null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name comes back exactly as stored, or null. The method adds no default value, so callers
    // must handle null themselves.
    return tmpVal;
  }

  /**
   * Lists the other mappers returned alongside this one. Here the list holds only the
   * base-adapters mapper from the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below. The list is built fresh on each call, so a
    // caller that changes it affects only its own copy.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call to collectDependencies. Repeated calls
    // therefore hand back distinct objects, not a shared one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Returns a list of exactly one element.
    return result;
  }

  /**
   * Maps small integer ids to binding-variable names for convertBrIdToString. The table is public
   * and static, so it is filled once in the static block below and then read through this class.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 16 equals the 16 entries added below, keys 0 through 15, so the array holds them
     * without growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 holds "_all" rather than a named variable. Names begin at key 1 with
      // "aboutViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutViewModel");
      sKeys.put(2, "channelDwnViewModel");
      sKeys.put(3, "channelGroupViewModel");
      sKeys.put(4, "channelNavViewModel");
      sKeys.put(5, "detailFragmentViewModel");
      sKeys.put(6, "headViewModel");
      sKeys.put(7, "isShow");
      sKeys.put(8, "itemFilterTag");
      sKeys.put(9, "itemVipPrivilegeViewModel");
      sKeys.put(10, "videoFilterViewModel");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vipBottomViewModel");
      sKeys.put(13, "vipHeaderViewModel");
      sKeys.put(14, "vipItemViewModel");
      // Key 15 is the highest id, giving 16 entries counting key 0. A lookup of 16 or above
      // returns null from convertBrIdToString.
      sKeys.put(15, "vipViewModel");
    }
  }

  /**
   * Maps tag strings to R.layout resource ids for getLayoutId. Each key must match character for
   * character the literal that the corresponding helper case compares, or getLayoutId and
   * getDataBinder will disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 174 up to a power of two, 256, giving a resize
     * threshold of 256 × 0.75 = 192. All 174 entries therefore fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(174);

    static {
      // Every key follows the form "layout/<name>_0", the same string the matching helper case
      // compares against the root tag. The value is that layout's R.layout id, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into a local number.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_channel_list_0", R.layout.activity_channel_list);
      sKeys.put("layout/activity_checkin_0", R.layout.activity_checkin);
      sKeys.put("layout/activity_credit_detail_0", R.layout.activity_credit_detail);
      sKeys.put("layout/activity_credit_rule_0", R.layout.activity_credit_rule);
      sKeys.put("layout/activity_credit_task_0", R.layout.activity_credit_task);
      sKeys.put("layout/activity_credit_task_center_0", R.layout.activity_credit_task_center);
      sKeys.put("layout/activity_detail_image_0", R.layout.activity_detail_image);
      sKeys.put("layout/activity_downloadcenter_0", R.layout.activity_downloadcenter);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_nick_name_0", R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_integral_0", R.layout.activity_integral);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_le_link_cast_0", R.layout.activity_le_link_cast);
      sKeys.put("layout/activity_little_play_0", R.layout.activity_little_play);
      sKeys.put("layout/activity_music_list_0", R.layout.activity_music_list);
      sKeys.put("layout/activity_mutimodule_0", R.layout.activity_mutimodule);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_my_followed_video_0", R.layout.activity_my_followed_video);
      sKeys.put("layout/activity_phone_bind_0", R.layout.activity_phone_bind);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_phone_login2_0", R.layout.activity_phone_login2);
      sKeys.put("layout/activity_play_history_0", R.layout.activity_play_history);
      sKeys.put("layout/activity_play_live_0", R.layout.activity_play_live);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_remote_control_0", R.layout.activity_remote_control);
      sKeys.put("layout/activity_remote_play_0", R.layout.activity_remote_play);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_server_switch_0", R.layout.activity_server_switch);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_teleplay_neglect_0", R.layout.activity_teleplay_neglect);
      sKeys.put("layout/activity_teleplay_sub_0", R.layout.activity_teleplay_sub);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_video_filter_0", R.layout.activity_video_filter);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_bottom_view_0", R.layout.activity_vip_bottom_view);
      sKeys.put("layout/activity_vip_head_view_0", R.layout.activity_vip_head_view);
      sKeys.put("layout/activity_webview_cast_0", R.layout.activity_webview_cast);
      sKeys.put("layout/banner_header_0", R.layout.banner_header);
      sKeys.put("layout/cast_home_activity_0", R.layout.cast_home_activity);
      sKeys.put("layout/cast_home_header_0", R.layout.cast_home_header);
      sKeys.put("layout/cast_item_0", R.layout.cast_item);
      sKeys.put("layout/cast_play_activity_0", R.layout.cast_play_activity);
      sKeys.put("layout/channel_child_item_0", R.layout.channel_child_item);
      sKeys.put("layout/channel_group_guess_you_like_item_0", R.layout.channel_group_guess_you_like_item);
      sKeys.put("layout/channel_group_nav_item_0", R.layout.channel_group_nav_item);
      sKeys.put("layout/channel_group_one_item_0", R.layout.channel_group_one_item);
      sKeys.put("layout/channel_group_three_item_0", R.layout.channel_group_three_item);
      sKeys.put("layout/channel_group_title_item_0", R.layout.channel_group_title_item);
      sKeys.put("layout/channel_group_two_item_0", R.layout.channel_group_two_item);
      sKeys.put("layout/channel_guess_item_0", R.layout.channel_guess_item);
      sKeys.put("layout/channel_nav_item_0", R.layout.channel_nav_item);
      sKeys.put("layout/dialog_delete_search_history_0", R.layout.dialog_delete_search_history);
      sKeys.put("layout/fg_ry_head_detail_0", R.layout.fg_ry_head_detail);
      sKeys.put("layout/followed_video_view_sub_bottom_0", R.layout.followed_video_view_sub_bottom);
      sKeys.put("layout/fragment_channellist_0", R.layout.fragment_channellist);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_control_definition_0", R.layout.fragment_control_definition);
      sKeys.put("layout/fragment_download_0", R.layout.fragment_download);
      sKeys.put("layout/fragment_epglist_0", R.layout.fragment_epglist);
      sKeys.put("layout/fragment_episode_0", R.layout.fragment_episode);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_little_video_page_0", R.layout.fragment_little_video_page);
      sKeys.put("layout/fragment_mine_download_item_0", R.layout.fragment_mine_download_item);
      sKeys.put("layout/fragment_multi_page_0", R.layout.fragment_multi_page);
      sKeys.put("layout/fragment_ondemand_header_0", R.layout.fragment_ondemand_header);
      sKeys.put("layout/fragment_ondemand_info_0", R.layout.fragment_ondemand_info);
      sKeys.put("layout/fragment_page_0", R.layout.fragment_page);
      sKeys.put("layout/fragment_rank_page_0", R.layout.fragment_rank_page);
      sKeys.put("layout/fragment_recommend_more_0", R.layout.fragment_recommend_more);
      sKeys.put("layout/fragment_search_page_0", R.layout.fragment_search_page);
      sKeys.put("layout/fragment_shortvideo_0", R.layout.fragment_shortvideo);
      sKeys.put("layout/fragment_slide_0", R.layout.fragment_slide);
      sKeys.put("layout/fragment_thread_0", R.layout.fragment_thread);
      sKeys.put("layout/fragment_thread_child_0", R.layout.fragment_thread_child);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/fragment_topic_child_0", R.layout.fragment_topic_child);
      sKeys.put("layout/fragment_video_container_0", R.layout.fragment_video_container);
      sKeys.put("layout/gallery_activity_0", R.layout.gallery_activity);
      sKeys.put("layout/gallery_ad_view1_0", R.layout.gallery_ad_view1);
      sKeys.put("layout/gallery_item_0", R.layout.gallery_item);
      sKeys.put("layout/header_star_rank_layout_0", R.layout.header_star_rank_layout);
      sKeys.put("layout/history_search_0", R.layout.history_search);
      sKeys.put("layout/introduction_fragment_0", R.layout.introduction_fragment);
      sKeys.put("layout/item_book_mark_0", R.layout.item_book_mark);
      sKeys.put("layout/item_carousel_view_0", R.layout.item_carousel_view);
      sKeys.put("layout/item_child_fragment_mine_0", R.layout.item_child_fragment_mine);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_control_definition_0", R.layout.item_control_definition);
      sKeys.put("layout/item_credit_detail_record_0", R.layout.item_credit_detail_record);
      sKeys.put("layout/item_credit_task_0", R.layout.item_credit_task);
      sKeys.put("layout/item_credit_task_category_0", R.layout.item_credit_task_category);
      sKeys.put("layout/item_definition_0", R.layout.item_definition);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_name_0", R.layout.item_device_name);
      sKeys.put("layout/item_dlna_switch_channel_0", R.layout.item_dlna_switch_channel);
      sKeys.put("layout/item_episode_download_0", R.layout.item_episode_download);
      // item_episode_selection is listed right after item_episode_download, even though their
      // bindings are built in different helpers (local numbers 101 and 100). This map is flat, so
      // helper boundaries play no part here.
      sKeys.put("layout/item_episode_selection_0", R.layout.item_episode_selection);
      sKeys.put("layout/item_filter_tag_0", R.layout.item_filter_tag);
      sKeys.put("layout/item_filtered_video_0", R.layout.item_filtered_video);
      sKeys.put("layout/item_followed_video_0", R.layout.item_followed_video);
      sKeys.put("layout/item_integral_task_0", R.layout.item_integral_task);
      sKeys.put("layout/item_little_video_layout_0", R.layout.item_little_video_layout);
      sKeys.put("layout/item_little_video_title_0", R.layout.item_little_video_title);
      sKeys.put("layout/item_music_0", R.layout.item_music);
      sKeys.put("layout/item_my_device_0", R.layout.item_my_device);
      sKeys.put("layout/item_my_wonderful_layout_0", R.layout.item_my_wonderful_layout);
      sKeys.put("layout/item_new_vedio_layout_0", R.layout.item_new_vedio_layout);
      sKeys.put("layout/item_out_web_source_0", R.layout.item_out_web_source);
      sKeys.put("layout/item_play_download_0", R.layout.item_play_download);
      sKeys.put("layout/item_recommend_hor_scroll_0", R.layout.item_recommend_hor_scroll);
      sKeys.put("layout/item_recommend_more_0", R.layout.item_recommend_more);
      sKeys.put("layout/item_recommend_three_0", R.layout.item_recommend_three);
      sKeys.put("layout/item_recommend_title_0", R.layout.item_recommend_title);
      sKeys.put("layout/item_report_reason_0", R.layout.item_report_reason);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_search_result_thread_0", R.layout.item_search_result_thread);
      sKeys.put("layout/item_search_result_topic_0", R.layout.item_search_result_topic);
      sKeys.put("layout/item_short_vedio_ad_layout_0", R.layout.item_short_vedio_ad_layout);
      sKeys.put("layout/item_shortvideo_0", R.layout.item_shortvideo);
      sKeys.put("layout/item_slide_0", R.layout.item_slide);
      sKeys.put("layout/item_speed_0", R.layout.item_speed);
      sKeys.put("layout/item_star_rank_0", R.layout.item_star_rank);
      sKeys.put("layout/item_teleplay_neglect_0", R.layout.item_teleplay_neglect);
      sKeys.put("layout/item_thread_of_ad_gdt_0", R.layout.item_thread_of_ad_gdt);
      sKeys.put("layout/item_thread_of_ad_tt_0", R.layout.item_thread_of_ad_tt);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/item_vip_layout_0", R.layout.item_vip_layout);
      sKeys.put("layout/item_vip_list_0", R.layout.item_vip_list);
      sKeys.put("layout/item_vip_privilege_0", R.layout.item_vip_privilege);
      sKeys.put("layout/layout_ad_view_0", R.layout.layout_ad_view);
      sKeys.put("layout/layout_recommend_three_0", R.layout.layout_recommend_three);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/merge_progressbar_0", R.layout.merge_progressbar);
      sKeys.put("layout/mine_item_followed_video_0", R.layout.mine_item_followed_video);
      sKeys.put("layout/panel_le_link_0", R.layout.panel_le_link);
      sKeys.put("layout/panel_le_link_page_0", R.layout.panel_le_link_page);
      sKeys.put("layout/panel_result_of_search_0", R.layout.panel_result_of_search);
      sKeys.put("layout/play_activity_0", R.layout.play_activity);
      sKeys.put("layout/play_download_item_0", R.layout.play_download_item);
      sKeys.put("layout/play_episode_item_0", R.layout.play_episode_item);
      sKeys.put("layout/play_episode_list_0", R.layout.play_episode_list);
      sKeys.put("layout/play_episode_list2_0", R.layout.play_episode_list2);
      sKeys.put("layout/play_fg_detail_0", R.layout.play_fg_detail);
      sKeys.put("layout/play_recommend_child_item_0", R.layout.play_recommend_child_item);
      sKeys.put("layout/play_recommend_item2_0", R.layout.play_recommend_item2);
      sKeys.put("layout/player_controller_vod_0", R.layout.player_controller_vod);
      // player_live starts the entries whose bindings come from internalGetViewDataBinding3. In
      // this map it is simply another key, because getLayoutId does not split by helper.
      sKeys.put("layout/player_live_0", R.layout.player_live);
      sKeys.put("layout/post_detail_header_0", R.layout.post_detail_header);
      sKeys.put("layout/result_search_0", R.layout.result_search);
      sKeys.put("layout/search_item_history_0", R.layout.search_item_history);
      sKeys.put("layout/search_item_hot_0", R.layout.search_item_hot);
      sKeys.put("layout/search_result_tab_page_0", R.layout.search_result_tab_page);
      sKeys.put("layout/third_login_0", R.layout.third_login);
      sKeys.put("layout/thread_detail_fragment_0", R.layout.thread_detail_fragment);
      sKeys.put("layout/thread_detail_header_0", R.layout.thread_detail_header);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/topic_detail_header_0", R.layout.topic_detail_header);
      sKeys.put("layout/topic_stick_0", R.layout.topic_stick);
      sKeys.put("layout/view_connect_controller_0", R.layout.view_connect_controller);
      sKeys.put("layout/view_home_fragment_title_0", R.layout.view_home_fragment_title);
      sKeys.put("layout/view_null_data_0", R.layout.view_null_data);
      sKeys.put("layout/view_remote_player_0", R.layout.view_remote_player);
      sKeys.put("layout/view_remote_player_controller_0", R.layout.view_remote_player_controller);
      sKeys.put("layout/view_sub_bottom_0", R.layout.view_sub_bottom);
      sKeys.put("layout/view_sub_bottom2_0", R.layout.view_sub_bottom2);
      sKeys.put("layout/view_sub_no_data_0", R.layout.view_sub_no_data);
      sKeys.put("layout/view_sub_no_data2_0", R.layout.view_sub_no_data2);
      sKeys.put("layout/view_title_0", R.layout.view_title);
      sKeys.put("layout/view_webview_bottom_0", R.layout.view_webview_bottom);
      // Final entry, bringing the map to 174 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A
      // layout added to only one of the two tables breaks the round trip from tag to resource id
      // to binding.
      sKeys.put("layout/view_webview_top_cast1_0", R.layout.view_webview_top_cast1);
    }
  }
}

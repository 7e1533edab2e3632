/*
 * Turns mall page and feed responses into MallChannelRow lists for display. The page version of
 * getMenu walks sections in order and picks a builder by the section's style layout: slide rows,
 * one-item line rows, nav icon rows or a hot product row. Sections with no style, a null layout or
 * any other value add nothing. Builders wrap feeds through getChannelFromFeed, or as
 * MallNavIconBean or Product lists, and append rows to the shared list they are given. The feed
 * version of getMenu turns each feed entry into its own GoodItem row.
 */
package com.app.mall;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.GoodItem;
import com.app.mall.data.MallBaseItem;
import com.app.mall.data.MallChannelRow;
import com.app.mall.data.MallEmptyItem;
import com.app.mall.data.MallNavIconBean;
import com.app.mall.data.MallWebItem;
import com.app.mall.data.Product;
import kotlin.Metadata;
import com.app.service.response.RspMallFeed;
import com.app.service.response.RspMallPage;
import com.app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Metadata
public final class ParseUtil {

	/**
	 * Shared instance; the class keeps no state, and each getMenu call builds a fresh list.
	 */
	public static final ParseUtil INSTANCE = new ParseUtil();

	/**
	 * Content type that makes getChannelFromFeed build a MallWebItem.
	 */
	public static final int TYPE_HTML = 22;

	/**
	 * Null sections are skipped and output keeps section order; for example layouts 1, 9, 7 give a
	 * slide row then a hot product row (if its products are non-empty), with the layout 9 section
	 * dropped.
	 */
	public final ArrayList<MallChannelRow> getMenu(RspMallPage rspMenuDetail) {
		Intrinsics.checkParameterIsNotNull(rspMenuDetail, "rspMenuDetail");
		ArrayList<MallChannelRow> arrayList = new ArrayList<>();

		RspMallPage.Data data = rspMenuDetail.getData();
		if (null != data) {
			List<RspMallPage.Data.Section> sections = data.getSections();
			if (null != sections) {
				Iterator<RspMallPage.Data.Section> it = sections.iterator();
				while (it.hasNext()) {
					RspMallPage.Data.Section next = it.next();
					if (null != next) {
						RspMallPage.Data.Section.Style style = next.getStyle();
						Integer layout;
						if (null != style) {
							layout = style.getLayout();
						} else {
							layout = null;
						}
						// Layout map: 1 and 8 give slide rows of that type, 2 and 3 give line rows
						// via parseFlat, 4, 5 and 6 give nav icon rows of that type, 7 gives hot
						// products; anything else continues to the next section.
						if (layout == null || layout != 1) {
							if (layout == null || layout != 2) {
								if (layout == null || layout != 3) {
									if (layout == null || layout != 4) {
										if (layout == null || layout != 5) {
											if (layout == null || layout != 6) {
												if (layout == null || layout != 7) {
													if (layout == null || layout != 8) {
														continue;
													}
													parseSlide(arrayList, next, 8);
												} else {
													parseHotProduct(arrayList, next);
												}
											} else {
												parseNavIcon(arrayList, next, 6);
											}
										} else {
											ParseUtil parseUtil = INSTANCE;
											parseUtil.parseNavIcon(arrayList, next, next.getStyle().getLayout());
										}
									} else {
										parseNavIcon(arrayList, next, 4);
									}
								} else {
									parseFlat(arrayList, next);
								}
							} else {
								parseFlat(arrayList, next);
							}
						} else {
							parseSlide(arrayList, next, 1);
						}
					}
				}
			}
		}

		return arrayList;
	}

	/**
	 * Feed entries become rows through the feed overload of parseLine; a null data list returns an
	 * empty list.
	 */
	public final ArrayList<MallChannelRow> getMenu(RspMallFeed rspMenuDetail) {
		Intrinsics.checkParameterIsNotNull(rspMenuDetail, "rspMenuDetail");
		ArrayList<MallChannelRow> arrayList = new ArrayList<>();


		List<RspMallFeed.Data> data = rspMenuDetail.getData();
		if (null != data) {
			parseLine(arrayList, data, 2);
		}

		return arrayList;
	}

	/**
	 * Never returns null: a null feed becomes a MallEmptyItem, content type 22 a MallWebItem, and
	 * any other or missing type a GoodItem.
	 */
	private final MallBaseItem getChannelFromFeed(RspMallPage.Data.Section.Feed feed) {
		MallBaseItem mallEmptyItem = new MallEmptyItem();
		if (null != feed) {
			if (feed.getContent_type() != null && feed.getContent_type().intValue() == 22) {
				mallEmptyItem = new MallWebItem(feed);
			} else {
				mallEmptyItem = new GoodItem(feed);
			}
		}
		return mallEmptyItem;
	}



	/**
	 * Each feed fills a row of type 3 that is added as soon as it holds one item, so n feeds give
	 * n rows; the fresh row left after the loop is never added. Because getChannelFromFeed never
	 * returns null, a null feed still yields a row holding a MallEmptyItem.
	 */
	private final void parseLine(ArrayList<MallChannelRow> arrayList, RspMallPage.Data.Section section, int i) {
		if (!(section == null || section.getFeeds() == null)) {
			MallChannelRow mallChannelRow = new MallChannelRow(3);
			// Every row of the section carries the same id string; a null id becomes the text
			// "null" through String.valueOf.
			mallChannelRow.setSectionId(String.valueOf(section.getId()));
			List<RspMallPage.Data.Section.Feed> feeds = section.getFeeds();
			if (null != feeds) {
				Iterator it = feeds.iterator();
				while (it.hasNext()) {
					MallBaseItem channelFromFeed = INSTANCE.getChannelFromFeed((RspMallPage.Data.Section.Feed) it.next());
					if (null != channelFromFeed) {
						mallChannelRow.getMItems().add(channelFromFeed);
					}
					if (mallChannelRow.getMItems().size() == 1) {
						arrayList.add(mallChannelRow);
						mallChannelRow = new MallChannelRow(3);
						mallChannelRow.setSectionId(String.valueOf(section.getId()));
					}
				}
			}
		}
	}


	private final void parseLine2(ArrayList<MallChannelRow> arrayList, RspMallPage.Data.Section section, int i) {
		if (!(section == null || section.getFeeds() == null)) {
			MallChannelRow mallChannelRow = new MallChannelRow(i);
			mallChannelRow.setSectionId(String.valueOf(section.getId()));
			List<RspMallPage.Data.Section.Feed> feeds = section.getFeeds();
			if (null != feeds) {
				Iterator it = feeds.iterator();
				while (it.hasNext()) {
					MallBaseItem channelFromFeed = INSTANCE.getChannelFromFeed((RspMallPage.Data.Section.Feed) it.next());
					if (null != channelFromFeed) {
						mallChannelRow.getMItems().add(channelFromFeed);
					}
					if (mallChannelRow.getMItems().size() == i) {
						arrayList.add(mallChannelRow);
						mallChannelRow = new MallChannelRow(i);
						mallChannelRow.setSectionId(String.valueOf(section.getId()));
					}
				}
			}
			if (mallChannelRow.getMItems().size() > 0 && i != 2) {
				arrayList.add(mallChannelRow);
			}
		}
	}

	/**
	 * Sections whose feeds AppUtils reports empty add nothing; otherwise each feed becomes its own
	 * line row.
	 */
	private final void parseFlat(ArrayList<MallChannelRow> arrayList, RspMallPage.Data.Section section) {
		if (!AppUtils.INSTANCE.isCollectionEmpty(section.getFeeds())) {
			RspMallPage.Data.Section.Style style = section.getStyle();
			parseLine(arrayList, section, null != style && null != style.getLayout() ? style.getLayout() : 0);
		}
	}

	/**
	 * All feeds go into one row of type i, so a five-feed section gives one row of five items; the
	 * row is added even when feeds is null, then with no items.
	 */
	private final void parseSlide(ArrayList<MallChannelRow> arrayList, RspMallPage.Data.Section section, int i) {
		MallChannelRow mallChannelRow = new MallChannelRow(i);
		Integer id = section.getId();
		String str;
		if (id != null && (str = String.valueOf(id.intValue())) != null) {
		} else {
			// Unlike parseLine, a null section id becomes an empty string here.
			str = "";
		}
		mallChannelRow.setSectionId(str);
		List<RspMallPage.Data.Section.Feed> feeds = section.getFeeds();
		if (null != feeds) {
			Iterator it = feeds.iterator();
			while (it.hasNext()) {
				MallBaseItem channelFromFeed = INSTANCE.getChannelFromFeed((RspMallPage.Data.Section.Feed) it.next());
				if (null != channelFromFeed) {
					mallChannelRow.getMItems().add(channelFromFeed);
				}
			}
		}
		arrayList.add(mallChannelRow);
	}

	/**
	 * Adds one row holding every nav icon, typed num or 4 when num is null, and only when the icon
	 * list is non-empty.
	 */
	private final void parseNavIcon(ArrayList<MallChannelRow> arrayList, RspMallPage.Data.Section section, Integer num) {
		if (!TextUtils.isEmpty(section.getName())) {
			AppUtils.INSTANCE.isCollectionEmpty(section.getFeeds());
		}
		List<MallNavIconBean> parseNavIconList = parseNavIconList(section);
		if (!AppUtils.INSTANCE.isCollectionEmpty(parseNavIconList)) {
			MallChannelRow mallChannelRow = new MallChannelRow(null != num ? num : 4);
			mallChannelRow.setMNavList(parseNavIconList);
			arrayList.add(mallChannelRow);
		}
	}

	/**
	 * Null feeds are skipped, so the list can be shorter than the feeds; a null section or empty
	 * feeds give an empty list.
	 */
	private final List<MallNavIconBean> parseNavIconList(RspMallPage.Data.Section section) {
		ArrayList<MallNavIconBean> arrayList = new ArrayList<>();
		if (!(null == section || AppUtils.INSTANCE.isCollectionEmpty(section.getFeeds()))) {
			List<RspMallPage.Data.Section.Feed> feeds = section.getFeeds();
			if (null != feeds) {
				Iterator<RspMallPage.Data.Section.Feed> it = feeds.iterator();
				while (it.hasNext()) {
					RspMallPage.Data.Section.Feed next = it.next();
					MallNavIconBean mallNavIconBean = null != next ? new MallNavIconBean(next) : null;
					if (null != mallNavIconBean) {
						arrayList.add(mallNavIconBean);
					}
				}
			}
		}
		return arrayList;
	}

	/**
	 * Same filtering as parseNavIconList, but each non-null feed becomes a Product.
	 */
	private final List<Product> parseProductList(RspMallPage.Data.Section section) {
		ArrayList<Product> arrayList = new ArrayList<>();
		if (!(null == section || AppUtils.INSTANCE.isCollectionEmpty(section.getFeeds()))) {
			List<RspMallPage.Data.Section.Feed> feeds = section.getFeeds();
			if (null != feeds) {
				Iterator<RspMallPage.Data.Section.Feed> it = feeds.iterator();
				while (it.hasNext()) {
					RspMallPage.Data.Section.Feed next = it.next();
					Product product = null != next ? new Product(next) : null;
					if (null != product) {
						arrayList.add(product);
					}
				}
			}
		}
		return arrayList;
	}

	/**
	 * The type 7 row carries the products in its product list rather than in its items, and is
	 * added only when at least one product exists.
	 */
	private final void parseHotProduct(ArrayList<MallChannelRow> arrayList, RspMallPage.Data.Section section) {
		List<Product> parseProductList = parseProductList(section);
		if (!AppUtils.INSTANCE.isCollectionEmpty(parseProductList)) {
			MallChannelRow mallChannelRow = new MallChannelRow(7);
			mallChannelRow.setMProductList(parseProductList);
			arrayList.add(mallChannelRow);
		}
	}




	/**
	 * Each non-null entry becomes a GoodItem alone in a row of type 3, added right after the item
	 * goes in; null entries are skipped, and the last fresh row is left out.
	 */
	private final void parseLine(ArrayList<MallChannelRow> arrayList, List<RspMallFeed.Data> feeds, int i) {
		if (null != feeds) {
			MallChannelRow mallChannelRow = new MallChannelRow(3);
			for (RspMallFeed.Data data : feeds) {
				if (null != data) {
					GoodItem channelFromFeed = new GoodItem(data);
					mallChannelRow.getMItems().add(channelFromFeed);
					if (mallChannelRow.getMItems().size() == 1) {
						arrayList.add(mallChannelRow);
						mallChannelRow = new MallChannelRow(3);
					}
				}
			}
		}
	}
}

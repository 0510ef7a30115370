/*
 * Shows a month calendar of daily sign-ins in a GridView and a row of cumulative sign-in rewards,
 * both built from a server response. onCreate binds the views and reads the network state once;
 * onStart then either loads the user's sign-in state and calendar from the server or shows an
 * offline calendar from the device clock. loadSignInCalendar turns the signed dates into sorted
 * two-digit day strings and hands the data object to handleResponse, which creates the
 * CalendarAdapter from the server date and adds one gift item per reward. Tapping a calendar cell
 * goes to login or to submitSignIn, and tapping a gift goes to claimReward. These paths share
 * signedDates, today, isTaskActive and the today animation, which getView prepares and
 * onWindowFocusChanged starts.
 */
package com.welvidor.natives.zcommon;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到
 *
 */
public class IvpSignInActivity extends TitleBarActivity {
    private static String logTag = "SignInActivity";

    private GridView gridView; // 日历控件
    private TextView rewardTip;// 奖励提示语 
	private LinearLayout rewardBar;// 签到奖励
	private Calendar calendar;// 日历
	private CalendarAdapter calendarAdapter;// 日历适配器
    // 网络状态，0 表示无网络
    private int networkState;

    /**
     * Each entry is the day-of-month part of a signed date, such as "07", sorted ascending so
     * getView can use Arrays.binarySearch; it stays null until the server returns a non-empty
     * list.
     */
    String[] signedDates; // 已经签到的时间
	/**
	 * Both values are set by the CalendarAdapter constructors; today is 1-based, and grid position
	 * p shows day p + 1.
	 */
	int daysInMonth;//当月天数 
	int today;// 当前日期
	/**
	 * todayShow stores the animation here, onWindowFocusChanged starts it, and siginEasy or a
	 * logged-out click stops it.
	 */
	AnimationDrawable todayAnimation;// 今日签到动画

    //累计签到奖励所需天数
    int[] accumuDays = new int[4];
    /**
     * Parallel to accumuDays: index i holds the i-th entry of accumuSignedAwardList, and
     * submitSignIn skips finished entries. With more than four entries, the write at index 4
     * throws ArrayIndexOutOfBoundsException; handleResponse's catch absorbs it, and the remaining
     * items are not added.
     */
    boolean[] finishedFlags = new boolean[4];
    /**
     * The server date, in three '-'-separated numeric parts; CalendarAdapter parses it, and
     * submitSignIn reuses everything up to the last '-' as the year-month prefix.
     */
    String currentDate = null;
    private boolean signEnabled = true;
    //已签到天数
    private int signedCount = 0;

    /**
     * Set by todayShow and cleared by siginEasy and by a logged-out click; onWindowFocusChanged
     * starts todayAnimation only while this is true.
     */
    private boolean animationPending = false;// 动画等待启动
    /**
     * Static, so it is shared by every instance of this activity; "-1" marks a missing session,
     * and submitSignIn reloads the session from AppConfig when it sees that value.
     */
    private static String sessionId = "-1";
    /**
     * Set from userInfo.signStatus > 0 in loadSignInState. It chooses the logged-in or logged-out
     * rendering in getView and what a calendar tap does.
     */
    boolean isTaskActive = false;
    /**
     * Passed to startLogin and compared in onActivityResult, so only that login's result triggers
     * a reload.
     */
    public int requestCode = 2132;
    /**
     * Stays -1 until loadSignInState or loadSessionInfo copies signStatus into it; it is sent as
     * the user id in every request body.
     */
    private int userId = -1;
    //控制是否是补签
    private boolean isResign = false;

    /**
     * Inputs to ImageDownloadTask.call; addGiftItem writes and reads them only while it holds the
     * ImageDownloadTask.class lock.
     */
    private static String downloadUrl;
    private static String downloadFileName;

    /**
     * Each download holds the class lock for its whole call, so downloads run one after another
     * even though the pool has more threads.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(5);// 固定5个线程来执行任务
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there;
     * used to deliver downloaded bitmaps and the delayed animation start.
     */
    Handler uiHandler = new Handler();
    //收益提示框
    String incrCharmValue;
    final int charmMessageId = 101;
    /**
     * The message id is ignored; any message shows the charm toast built from the current
     * incrCharmValue.
     */
    Handler charmHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // incrCharmValue is read when the message is handled, which is three seconds after
            // submitSignIn set it.
            showToast(getResources().getString(R.string.ivp_charm_task_list) + incrCharmValue);
        }
    };
    /**
     * 下载图片
     */
	private static class ImageDownloadTask implements Callable {
        /**
         * Appending "x" and taking the parent gives the directory that imageDir plus a name lands
         * in, with or without a trailing separator. Canonical paths resolve ".." and symbolic
         * links, so a name such as "../a.png" falls outside that directory and is rejected.
         */
        private static boolean isInImageDir(File file) throws IOException {
            File base = new File(AppConfig.imageDir + "x").getAbsoluteFile().getParentFile();
            // A path with no parent cannot be checked, so the file is treated as outside the
            // directory.
            if (base == null) {
                return false;
            }
            String basePath = base.getCanonicalPath();
            // The trailing separator keeps a sibling directory whose name starts with the same
            // text, such as "img2" next to "img", from passing the prefix test.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        }

        /**
         * Returns "1" only after the whole body has been written and the file closed, and "0" in
         * every other case; all exceptions are caught here, so callers check the string instead of
         * catching.
         */
        @Override
		public Object call() throws Exception {
			try {
				// 创建一个文件对象用来保存图片
				File imageFile = new File(AppConfig.imageDir + downloadFileName);
				// The path is checked before any connection is opened, so a rejected name causes
				// no network traffic.
				if (!isInImageDir(imageFile)) {
					return "0";
				}

				URL imageUrl = new URL(downloadUrl);

				HttpURLConnection conn = (HttpURLConnection) imageUrl
						.openConnection();
				// Sends the platform's default http.agent value as the User-Agent.
				conn.setRequestProperty("User-Agent", System
						.getProperty("http.agent"));
				conn.setDoInput(true);
				conn.connect();
				InputStream is = null;
				FileOutputStream outStream = null;
				// The finally block uses this flag to tell success from failure. On failure the
				// partial file is closed and deleted, so addGiftItem's fileExists check never
				// finds a truncated image in the cache.
				boolean complete = false;
				try {
					is = conn.getInputStream();

					// 创建输出流
					imageFile.createNewFile();
					outStream = new FileOutputStream(imageFile);
					// 创建缓冲区
					byte[] buffer = new byte[1024];
					// 写入到文件
					while (true) {
						int numread = is.read(buffer);
						if (numread == -1) {
							break;
						}
						outStream.write(buffer, 0, numread);
						outStream.flush();
					}
					// The stream is closed before complete is set, so a failure while closing also
					// counts as a failed download and deletes the file.
					outStream.close();
					complete = true;
				} finally {
					if (!complete) {
						if (outStream != null) {
							try {
								outStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						imageFile.delete();
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The connection is released whether or not the copy succeeded.
					conn.disconnect();
				}
				return "1";
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, whether a bad URL, a connection error or an I/O error, yields "0"
				// and leaves the default icon in place.
				return "0";
			}

		}
	}


    AssetManager assetManager;
    /**
     * The view id is the reward's "rank" from handleResponse. Ids 1, 2 and 3 pick their own
     * analytics label, and any other id, including 4, keeps the 3-day label; the id is also sent
     * to claimReward as the award id.
     */
    private class GiftClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            int taskId = v.getId();
            String eventLabel = "ivp_task_click_3days";
            switch (taskId) {
                case 1:
                    eventLabel = "ivp_task_click_8days";
                    break;
                case 2:
                    eventLabel = "ivp_task_click_15days";
                    break;
                case 3:
                    eventLabel = "ivp_task_click_alldays";
                    break;
                default:
                    break;
            }
            trackEvent(eventLabel);

            // A claim is sent only for a logged-in user who passes the mobile check;
            // checkMobileBound may show its dialog instead.
            if (isTaskActive && checkMobileBound()) {
				claimReward(taskId + "", v);
            }
        }
    }

    /**
     * 动态加载礼物项
     * 
     * @param lp
     * @param inflater
     * @param icon
     * @param mtext
     * @param rankText
     * @param id
     * @param finished
     */
    private void addGiftItem(LinearLayout.LayoutParams lp,
			LayoutInflater inflater, String icon, String mtext,
			String rankText, int id, boolean finished) {
        // Inflates one reward item, sets its icon and texts, gives it the rank as id and tag, and
        // appends it to rewardBar with an arrow after it. It then greys the item if it is finished
        // or animates it if enough days are signed.
        View ll = inflater.inflate(R.layout.ivp_common_sign_gift_item, null);
        ll.setOnClickListener(new GiftClickListener());

        ImageView iv_gift = (ImageView) ll.findViewById(R.id.iv_gift);

        if (assetManager == null) {
			assetManager = getAssets();
        }

        // An icon value of "0" uses the bundled gold drawable. Any other value names a PNG that is
        // downloaded from imageUrlPrefix and cached under imageDir.
        if ("0".equals(icon)) {
            iv_gift.setBackgroundResource(R.drawable.ivp_common_icon_gold);
        } else {
            String imageName = icon + ".png";
            final String imagePath = AppConfig.imageDir + imageName;
            String imageUrl = AppConfig.imageUrlPrefix + imageName;
			// A cached file is decoded synchronously on the UI thread; otherwise the download and
			// decode run on the executor.
			if (!fileExists(imagePath)) {
                final ImageView giftView = iv_gift;
                final String url = imageUrl;
                final String name = imageName;
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Object result;
                            // The lock keeps the next item from overwriting the static URL and
                            // name before this download has read them.
                            synchronized (ImageDownloadTask.class) {
                                // 保存需要下载的url
                                downloadUrl = url;
                                downloadFileName = name;
                                ImageDownloadTask loadImage = new ImageDownloadTask();
                                // call runs inside the lock so the static URL and name it reads
                                // cannot change until it finishes.
                                result = loadImage.call();
                            }
                            // The bitmap is decoded off the UI thread after a complete write, and
                            // only setImageBitmap is posted to the main thread.
                            if (result.toString().equals("1")) {
                                final Bitmap bm = BitmapFactory.decodeFile(imagePath);
                                // decodeFile returns null for undecodable data, which leaves the
                                // default image in place.
                                if (bm != null) {
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            giftView.setImageBitmap(bm);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                Bitmap bm = BitmapFactory.decodeFile(imagePath);
                if (bm != null) {
                    iv_gift.setImageBitmap(bm);
                }
            }

        }

        TextView tx_rank = (TextView) ll.findViewById(R.id.tv_need_days);
        tx_rank.setText(rankText);

        TextView tx_mount = (TextView) ll.findViewById(R.id.tv_rewardmount);
        tx_mount.setText(mtext);

        ll.setLayoutParams(lp);
        // The rank becomes the view id. submitSignIn looks up reward index i with findViewById(i +
        // 1), so the list entry at index i must carry rank i + 1 for its animation to start.
        ll.setId(id);
        ll.setTag(id);
        rewardBar.addView(ll);

        // An arrow follows every item except rank 4; for ranks 1 to 4 the row reads item, arrow,
        // item, arrow, item, arrow, item.
        if (id != 4) {
            addArrowView(lp);
        }
        // Drops the last character, which is the imi_day suffix appended in handleResponse, so
        // parseInt sees only the number. This needs that suffix to be exactly one character; for
        // example, 15 plus a one-character suffix becomes "15".
        String txtRank = rankText.substring(0, rankText.length() - 1);
        // A finished reward is greyed for a logged-in user. Otherwise the item animates as
        // claimable once the signed-day count reaches its threshold; for example, 8 signed dates
        // start the animation on an 8-day item.
        if (finished && isTaskActive) {
            disableALayout(ll);
        } else if (signedDates != null && signedDates.length >= Integer.parseInt(txtRank)) {
            setAndStartAnimation(ll);
        }
    }

    private static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * 灰色化
     *
     * @param view
     */
    private void disableALayout(View view) {
        // An alpha of 100 out of 255 dims the images to about 40%, and the 0x7F alpha in both text
        // colours makes them half transparent. Disabling the view stops GiftClickListener from
        // firing.
        ImageView iv_gift = (ImageView) view.findViewById(R.id.iv_gift);
        iv_gift.setAlpha(100);
        ((TextView) view.findViewById(R.id.tv_need_days)).setTextColor(0x7F585858);
        ((TextView) view.findViewById(R.id.tv_rewardmount)).setTextColor(0x7FFFFFFF);
        ((ImageView) view.findViewById(R.id.iv_txtbg)).setAlpha(100);
        view.setEnabled(false);
    }

    /**
     * 动态加载箭头
     * 
     * @param lp
     */
    private void addArrowView(LinearLayout.LayoutParams lp) {
        ImageView arrow = new ImageView(this);
        // lp is the same object that handleResponse passes for every gift item, so this 5 px left
        // margin also applies to the items added after this arrow.
        lp.setMargins(5, 0, 0, 0);
        arrow.setLayoutParams(lp);
        arrow.setBackgroundResource(R.drawable.ivp_common_signin_gift_next);
        rewardBar.addView(arrow);
    }

    /**
     * 自定义Adapter 继承于BaseAdapter 为GridView 提供数据
     * 
     */	
    class CalendarAdapter extends BaseAdapter {

        /**
         * Offline constructor: the month length and today come from the device calendar set up in
         * onCreate.
         */
        public CalendarAdapter(){
            //当月天数
            daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            //当前日期
            today = calendar.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * Moves the shared calendar to the server date so getActualMaximum reflects the server's
         * month. Calendar months are 0-based, so a month part of "02" becomes 1, which gives 28 or
         * 29 days.
         */
        public CalendarAdapter(String currentDate) {
			String[] dateArray = currentDate.split("-");
			calendar.set(Integer.parseInt(dateArray[0]),
					Integer.parseInt(dateArray[1]) - 1,
					Integer.parseInt(dateArray[2]));

            daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			today = Integer.parseInt(dateArray[2]);
        }

        @Override
        public boolean isEnabled(int position) {
            // Days after today cannot be tapped; for example, with today 5, position 5 (day 6) is
            // disabled.
            if (position + 1 > today) {
                return false;
            }
            return super.isEnabled(position);
        }

        @Override
        public int getCount() {
            // Rounds the cell count up to a whole number of 7-cell rows: for 31 days, 31 % 7 = 3
            // and 7 - 3 + 31 = 35; for 28 days the count stays 28. Day 1 always sits in the first
            // cell.
            int count = daysInMonth % 7 == 0 ? daysInMonth : (7 - daysInMonth % 7 + daysInMonth);
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Gives the cell the tip animation and the today background, keeps the AnimationDrawable,
         * and sets animationPending so the animation starts once the window has focus.
         */
        private void todayShow(View v) {
            ImageView todayImage = (ImageView) v.findViewById(R.id.iv_calender_sign_img);

            todayImage.setBackgroundResource(R.drawable.ivp_commom_signin_tip_animation);
            v.setBackgroundResource(R.drawable.ivp_common_signin_today);
            todayAnimation = (AnimationDrawable) todayImage.getBackground();
            animationPending = true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
                if (position + 1 == today) {
                    convertView = getLayoutInflater().inflate(R.layout.ivp_common_signin_item_calender_today, null);
                } else {
                    convertView = getLayoutInflater().inflate(R.layout.ivp_common_signin_item_calender, null);
                }
            }

            // Padding cells past the month's last day keep the layout's default text.
            if (position < daysInMonth) {
				((TextView) convertView
						.findViewById(R.id.tv_calender_date))
						.setText((position + 1) + "");
            }

            // When there was no network at creation, every cell gets the "before" background and
            // no sign-in state.
            if (networkState == 0) {
				convertView
						.setBackgroundResource(R.drawable.ivp_common_signin_befor);
			} else if (!isTaskActive)
            {
				// Logged out: today gets the tip animation, earlier days are labelled as
				// retroactive, later days get the future background, and signedDates is not
				// consulted.
				if (position + 1 == today) {
                    todayShow(convertView);
				} else if (position + 1 < today) {
                    convertView.setBackgroundResource(R.drawable.ivp_common_signin_befor);
                    ((TextView) convertView.findViewById(R.id.tv_calender_sign_record)).setText(getResources().getString(R.string.imi_sigin_sigin_retroactive));
				} else if (position + 1 > today) {
					convertView
							.setBackgroundResource(R.drawable.ivp_common_signin_future);
				}
			} else {
                // Logged in: each past day and today is checked against signedDates.
                TextView tx_record = (TextView) convertView.findViewById(R.id.tv_calender_sign_record);
                if (position + 1 < today) {
                    // Zero-pads the day so it matches the entries in signedDates; for example, day
                    // 7 becomes "07".
                    StringBuilder sb = new StringBuilder();
                    if (position + 1 < 10)
                        sb.append("0");
                    sb.append(position + 1);
                    // binarySearch needs signedDates sorted, which loadSignInCalendar does after
                    // parsing.
                    if (signedDates != null && signedDates.length > 0 && Arrays.binarySearch(signedDates, sb.toString()) >= 0) {
                        ((TextView) convertView
                                .findViewById(R.id.tv_calender_date))
                                .setTextColor(Color.WHITE);
                        tx_record.setText(getResources().getString(R.string.imi_sigin_sigin_already));
                        tx_record.setTextColor(Color.WHITE);
                        convertView.setBackgroundResource(R.drawable.ivp_common_signin_sigined);
                    } else {
                        tx_record.setText(getResources().getString(R.string.imi_sigin_sigin_retroactive));
                        convertView.setBackgroundResource(R.drawable.ivp_common_signin_befor);
                    }
                } else if (position + 1 == today) {
                    StringBuilder sb = new StringBuilder();
                    if (position + 1 < 10)
                        sb.append("0");
                    sb.append(position + 1);
                    // An unsigned today gets the tip animation; a signed today gets the signed
                    // style with the tip image hidden.
                    if (signedDates == null || signedDates.length == 0 || Arrays.binarySearch(signedDates, sb.toString()) < 0) {
                        todayShow(convertView);
                    } else {
                        tx_record.setText(getResources().getString(R.string.imi_sigin_sigin_already));
                        tx_record.setVisibility(View.VISIBLE);
                        tx_record.setTextColor(Color.WHITE);
                        ((ImageView) convertView.findViewById(R.id.iv_calender_sign_img)).setVisibility(View.GONE);
                        ((TextView) convertView.findViewById(R.id.tv_calender_date)).setTextColor(Color.WHITE);
                        convertView.setBackgroundResource(R.drawable.ivp_common_signin_sigined);
                    }
                } else {
					convertView
							.setBackgroundResource(R.drawable.ivp_common_signin_future);
				}
			}

            return convertView;

        }
    }

    /**
     * 设置并执行gift动画
     * 
     * @param v
     */
    private void setAndStartAnimation(View v) {
        // Replaces the item's background with the gift animation and starts it immediately;
        // claimReward later reads this background to check that the animation is running and to
        // stop it.
        v.setBackgroundResource(R.drawable.ivp_commom_signin_get_gift_animation);
        AnimationDrawable giftAnimation = (AnimationDrawable) v.getBackground();
        giftAnimation.start();
        
    }

    /**
     * Logged out, a tap stops and drops the today animation and adapter and starts login for
     * requestCode; onActivityResult reloads afterwards. Logged in, a tap that passes the checks
     * submits a sign-in for the tapped day.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            if (!isTaskActive) {
				if (todayAnimation != null) todayAnimation.stop();
                todayAnimation = null;
                calendarAdapter = null;
                animationPending = false;
				startLogin(requestCode);
            } else {
                // A sign-in also needs signEnabled and a bound mobile number; checkMobileBound
                // shows its dialog and returns false otherwise.
                if (view.getId() + 1 < today && signEnabled) {
                    if (!checkMobileBound()) {
                        return;
                    }
                    String eventName = "ivp_task_click_signin";
                    // Any day other than today counts as a make-up sign-in; siginEasy then leaves
                    // today's animation running.
                    if (position + 1 != today) {
                        isResign = true;
                        eventName = "ivp_task_click_resignin";
                    } else {
                        isResign = false;
                        Logger.debug(logTag, "today--today");
                    }
                    // position is 0-based, so the 1-based day is passed.
                    submitSignIn(view, position + 1);
                    trackEvent(eventName);

                }
            }

        }
    }

	/**
	 * px转dp
	 * 
	 */
	public int pxToDp(int pxValue) {
		// Divides by the display density and truncates; for example, with density 2.0, an input of
		// 5 gives 2.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale);
	}
    /**
     * 初始化礼物奖励
     * 
     * @param response
     */
    private void handleResponse(JSONObject response) {
        // Receives either the "data" object from loadSignInCalendar, which has no "code" key, or
        // the full error response, which has one and whose message is shown. A null argument does
        // nothing.
        if (response != null) {
            if (!response.has("code")) {
                try {
                    currentDate = response.getString("date");
                    calendarAdapter = new CalendarAdapter(
                            currentDate);
                    gridView.setAdapter(calendarAdapter);
                    // A transparent selector removes the grid's default press highlight.
                    gridView.setSelector(new ColorDrawable(0));
                    gridView.setOnItemClickListener(new GridItemClickListener());
                    // 礼物奖励
                    JSONArray accumuSignedAwardList = response
                            .getJSONArray("accumuSignedAwardList");
                    LinearLayout.LayoutParams rowLayoutmargins = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    LayoutInflater inflater = getLayoutInflater();
                    rowLayoutmargins.setMargins(pxToDp(5), 0, 0, 0);
                    // Clearing first keeps a reload, such as the one after login, from duplicating
                    // the reward row.
                    rewardBar.removeAllViews();
                    for (int i = 0; i < accumuSignedAwardList.length(); i++) {
                        JSONObject item = accumuSignedAwardList.getJSONObject(i);
						String sign_rank = item.getString("accumuDay")
								+ getString(R.string.imi_day);
                        accumuDays[i] = item.getInt("accumuDay");
                        String mount = null;
                        int unit = item.getInt("unit");
                        String icon = item.getString("award");
                        if (unit == 0) {
                            mount = "x" + item.getString("awardCount"); // icon个数
                        } else // 天数
                        {
                            mount = item.getString("awardCount") + "天";
                        }
                        int fINT = item.getInt("isFinished");
                        // Any nonzero isFinished marks the reward finished for submitSignIn, but
                        // only exactly 1 greys the item here; for example, a value of 2 stops the
                        // animation check in submitSignIn while the item stays enabled.
                        finishedFlags[i] = fINT != 0;
                        boolean fb = 1 == fINT;
                        addGiftItem(rowLayoutmargins, inflater,
                                icon, mount, sign_rank,
                                item.getInt("rank"), fb);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    showToast(response.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Colours characters 0–11 with text_color and 11–16 with a red tone. The tip string needs at
     * least 16 characters, or setSpan throws IndexOutOfBoundsException.
     */
    private void showSignInTip() {
        SpannableStringBuilder ssb;
        ssb = new SpannableStringBuilder((getResources().getString(R.string.imi_sigin_add_sigin_tip)));
        ssb.setSpan(new ForegroundColorSpan(0xffff5955), 11, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        rewardTip.setText(ssb);
    }

    public void trackEvent(String eventLabel) {
        Analytics.trackCustomEvent(this, eventLabel);
    }

    /**
     * 领取奖励
     *
     * @param awardId
     * @param v
     */
	public void claimReward(String awardId, final View v) {
		// Posts the claim for the rank passed in and shows the server message. The item is stopped
		// and greyed only when the code is 200 and its gift animation is running, which means the
		// item was animated as claimable.
		JSONObject jsonRequest = ApiParams.claimParams(userId + "", awardId);
        String url = ApiParams.getApiPath(1047);
        HttpClient.newRequest(this).post(url, jsonRequest.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                if (response != null) {
                    try {
                        int code = response.getInt("code");
                        String message = response.getString("message");
                        showToast(message);
                        // The background here is the AnimationDrawable set by
                        // setAndStartAnimation.
                        AnimationDrawable giftAnimation1 = (AnimationDrawable) v.getBackground();
                        if (code == 200 && giftAnimation1 != null && giftAnimation1.isRunning()) {
							giftAnimation1.stop();
							// Dims the stopped animation before disableALayout dims the rest of
							// the item.
							giftAnimation1.setAlpha(100);
                            // 文字变色
                            disableALayout(v);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(JSONObject msg) {
                super.onFailure(msg);
                showNetworkError();
            }
        });
    }

    /**
     * 初始化日历和奖励组件
     *
     */
	public void loadSignInCalendar() {
		// Fetches the user's sign-in state with the current session. On code 200 it parses the
		// signed dates and passes "data" to handleResponse; on any other code it passes the whole
		// response so its message is shown.
		JSONObject data = ApiParams.stateParams(userId + "");
        sessionId = AppConfig.getUserInfo(this).sessionId;
        // An empty session is stored as the "-1" marker, which submitSignIn checks.
        if ("".equals(sessionId)) {
            sessionId = "-1";
        }

        String url = ApiParams.getApiPath(1045);
        HttpClient.newRequest(this).url(url).param("sessionId", sessionId).body(data.toString()).loading( true).execute(new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = null;
                try {
                    int code = response.getInt("code");
                    if (code == 200) {
                        data = response.getJSONObject("data");
                        JSONArray sign = data.getJSONArray("signedDateList");
                        // An empty list leaves signedDates and signedCount as they were.
                        if (sign.length() != 0) {
                            signedCount = sign.length();
                            signedDates = new String[sign.length()];
                            for (int i = 0; i < sign.length(); i++) {
                                JSONObject s = sign.getJSONObject(i);
                                String date = s.getString("signedDate");
								// Keeps only the text after the last '-', which is the two-digit
								// day used by getView.
								signedDates[i] = date.substring(date
										.lastIndexOf("-") + 1, date.length());
                            }
                            // Sorting is required for the binarySearch calls in getView.
                            Arrays.sort(signedDates);
                        }
                    } else {
                        handleResponse(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // When the code is not 200, data is still null here, so this call returns without
                // doing anything.
                handleResponse(data);
            }

            @Override
            public void onFailure(JSONObject msg) {
                super.onFailure(msg);
                showNetworkError();
            }
        });
    }

    /**
     * 提交签到
     * 
     * @param view
     * @param i
     */
    public void submitSignIn(final View view, int i) {

        // Zero-pads the day; with currentDate's prefix up to and including its last '-', day 3
        // becomes that prefix followed by "03".
        StringBuilder signDate = new StringBuilder();
        if (i < 10) {
            signDate.append("0");
        }
		signDate.append(i);

        JSONObject data = ApiParams.signInParams(userId+"", currentDate.substring(0, currentDate.lastIndexOf("-") + 1) + signDate.toString());

        // loadSessionInfo runs synchronously, so the reloaded sessionId is already set when the
        // request below is built.
        if (sessionId.equals("-1")) {
            loadSessionInfo();
        }

        String url = ApiParams.getApiPath(1046);
        HttpClient.newRequest(this).url(url).param("sessionId", sessionId).body(data.toString()).loading(true).execute(new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    try {
                        String msg = response.getString("message");
                        showToast(msg);
                        int retCode = response.getInt("code");
                        // Codes 1001 and 1002 only show the message; code 200 also updates the
                        // count and the animations.
                        if (retCode != 1001 && retCode != 1002) {
                            if (retCode == 200) {
                                incrCharmValue = response.getString("incrCharmValue");
                                Logger.debug(logTag, "incrCharmValue=" + incrCharmValue);
                                // The charm toast is scheduled three seconds later, only when
                                // charmTimes is below 5 and the increment is positive.
                                if (AppConfig.getUserInfo(IvpSignInActivity.this).charmTimes < 5 && Integer.valueOf(incrCharmValue) > 0) {
                                    charmHandler.sendEmptyMessageDelayed(charmMessageId, 3000);
                                }
                                // The count is raised before the threshold check. For example,
                                // with a threshold of 8 at index 1 and the count going from 7 to
                                // 8, reward id 2 starts animating.
                                signedCount++;
                                siginEasy(view);
                                // 礼物
                                for (int i = 0; i < accumuDays.length; i++) {
                                    if (!finishedFlags[i] && signedCount >= accumuDays[i]) {
                                        View signReward = rewardBar.findViewById(i + 1);
                                        setAndStartAnimation(signReward);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(JSONObject msg) {
                super.onFailure(msg);
                showNetworkError();
            }
        });
    }

    /**
     * A positive signStatus marks the user as logged in and also serves as the user id; otherwise
     * userId keeps its earlier value.
     */
    private void loadSignInState() {
        AppConfig.UserInfo userInfo = AppConfig.getUserInfo(this);
        isTaskActive = (userInfo.signStatus > 0);
        if (isTaskActive) {
            userId = userInfo.signStatus;
        }
    }

    //加载SessionId和UserId
    private void loadSessionInfo() {
        // Copies both values as they are, even when signStatus is not positive.
        AppConfig.UserInfo userInfo = AppConfig.getUserInfo(this);
        sessionId = userInfo.sessionId;
        userId = userInfo.signStatus;
    }

    /**
     * With no mobile number and fewer than 3 bind attempts, shows a dialog that can open the bind
     * screen and returns false. From the third bind attempt on, it returns true even without a
     * number.
     */
    private boolean checkMobileBound() {
        if (AppConfig.getUserInfo(this).mobileNo.length() <= 0 && AppConfig.getUserInfo(this).bindTimes < 3) {
            //show dialog
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.imi_const_tip_tip).setMessage(R.string.ivp_common_get_bean_need_bind_mobileNo).setPositiveButton(R.string.ivp_common_bind_mobileNo_immediately, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(IvpSignInActivity.this, IvpBindMobileActivity.class);
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.ivp_common_bind_mobileNo_later, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
            return false;
        } else {
            return true;
        }
    }

    //登录返回后刷新签到信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// Only this activity's login request, when it returns RESULT_OK, refreshes the session and
		// reloads the calendar.
		if (this.requestCode == requestCode && resultCode == RESULT_OK) {
            loadSessionInfo();
            loadSignInCalendar();

        }
    }

    public void onBackClicked(View view) {
        finish();
    }

    /**
     * 签到成功效果
     *
     * @param v
     */
	public void siginEasy(View v) {
		// Restyles the tapped cell as signed: the tip image is hidden and its background reset,
		// and the label and date turn white.
		TextView tx_record = (TextView) v
				.findViewById(R.id.tv_calender_sign_record);
		ImageView todayImage = (ImageView) v
				.findViewById(R.id.iv_calender_sign_img);
		if (todayImage != null) {
			todayImage.setVisibility(View.GONE);
			todayImage
					.setBackgroundResource(R.drawable.ivp_commom_signin_tip_animation);
		}
		// A make-up sign-in leaves today's animation running, because today itself is still
		// unsigned.
		if (todayAnimation != null && todayAnimation.isRunning() && !isResign) {
			todayAnimation.stop();
		}
		tx_record.setText(R.string.imi_sigin_sigin_already);
		// Clearing the flag keeps a later focus change from restarting the animation.
		animationPending = false;
		tx_record.setVisibility(View.VISIBLE);
		tx_record.setTextColor(Color.WHITE);
		((TextView) v.findViewById(R.id.tv_calender_date))
				.setTextColor(Color.WHITE);
		v.setBackgroundResource(R.drawable.ivp_common_signin_sigined);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_signin);
        setTitle(R.string.imi_sigin_getReward);

        gridView = (GridView) findViewById(R.id.grid_signin_date);
        rewardBar = (LinearLayout) findViewById(R.id.ll_rewardbar);
        rewardTip = (TextView) findViewById(R.id.tv_rewardtip);

        // The calendar must exist before onStart builds a CalendarAdapter, because both
        // constructors read it.
        calendar = Calendar.getInstance();
        // Read once here, so every later onStart uses the network state from creation.
        networkState = HttpClient.getNetworkState(this);
        showSignInTip();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSignInState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With a network, the state is loaded before the calendar so that userId and isTaskActive
        // are set for the request and the rendering.
        if (networkState != 0) {
            loadSignInState();
            loadSignInCalendar();
        } else {
            // Offline, the device calendar supplies the month, and getView draws every cell with
            // the "before" background.
            calendarAdapter = new CalendarAdapter();
            gridView.setAdapter(calendarAdapter);
            showToast(getResources().getString(R.string.imi_sigin_netWork_disable));
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
		// Starts the prepared today animation 100 ms after the window gains focus, on the main
		// thread, and only while it is still pending.
		if (animationPending && todayAnimation != null & hasFocus) {
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					todayAnimation.start();
				}
			}, 100);
		}

        super.onWindowFocusChanged(hasFocus);
    }
}

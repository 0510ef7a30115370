/*
 * Shows a paged, pull-to-refresh list of photo posts, each with its comments and a top-five list
 * of supporters, loaded from the server five entries at a time. onFinishInflate wires up the list,
 * the empty view and the adapter. onPageVisible resets the paging state and starts the first load
 * through onLoadMore. getDynamicFromServer posts a request starting at startIndex, and its
 * callback hands the raw response to a Handler, which parses it, replaces or appends items
 * according to loadMode, and turns error codes into toasts. The fields canLoad, loadMode,
 * startIndex and updatedNumber are shared between the scroll and pull triggers and the handler,
 * and they decide both whether a request may start and which offset it asks for.
 */
package com.welvidor.natives.zcommon.pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.adapter.PhotoCommentAdapter;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.TitleBarActivity;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.entity.CommentInfo;
import com.welvidor.natives.zcommon.entity.PhotoCommentInfo;
import com.welvidor.natives.zcommon.entity.RedHeartInfo;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.welvidor.natives.zcommon.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 区域 动态 界面逻辑处理
 */
public class ZonePage extends LinearLayout implements AbsListView.OnScrollListener,PageLifecycle, XListView.XListViewListener {
	/**
	 * Must be hosted in a TitleBarActivity: every constructor casts the context to it, so any other
	 * context throws ClassCastException.
	 */
	private TitleBarActivity host;
	public XListView listView;	//显示动态信息的列表
	private EmptyView emptyView;
	public PhotoCommentAdapter adapter;			//适配器，填充数据、处理事件
	public List<PhotoCommentInfo> items;
	private Toast toast;
	private boolean scrolledToEnd = false; //是否滑动到尾部。
	
	/**
	 * After reset this is 0, and the handler treats 0 the same as 1 (refresh): only mode 2 keeps
	 * the existing rows and appends to them.
	 */
	private int loadMode = 0; //区别是加载还是刷新：1 刷新，2 加载更多
	/**
	 * Counts the rows received since the last onLoadMore, which adds it to startIndex. Example:
	 * the first page brings 5 rows, so the next onLoadMore moves startIndex from 0 to 5 and sets
	 * this back to 0.
	 */
	private int updatedNumber = 0; //更新的条目数目
	private int startIndex = 0;
	
	/**
	 * Cleared by onRefresh and onLoadMore when they send a request; set back to true once the
	 * response or failure is handled, or by reset(), so no second request goes out while one is pending.
	 */
	private boolean canLoad = true;  //用于置取listview的刷新或加载，防止重复刷新
	/**
	 * Sent as the last request argument; the handler uses 1, 2 and 3 to choose the empty-list
	 * text, and getDynamicFromServer forces 2 when no user is logged in.
	 */
	private int dynamicType = 0;	 //是动态；热门；上传的作品
	private final int typeDynamic=1;
	private final int typeHotZone=2;
	private final int typeDefault=1;
	
	/**
	 * Read again from AppConfig before each request; a negative value means no logged-in user.
	 */
	private int userId;
	
	public ZonePage(Context context, AttributeSet attrs) {
		super(context, attrs);
		host = (TitleBarActivity) context;
	}
	
	public ZonePage(Context context) {
		super(context);
		host = (TitleBarActivity) context;
	}
	
	@SuppressLint("NewApi")
	public ZonePage(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		host = (TitleBarActivity) context;
	}
	
    /**
	 * @param msg
	 * Description: 用于提示
	 */
	private void showToast(String msg) {
		// One Toast is reused, so a new message replaces the text on screen instead of queueing
		// behind the previous one.
		if (toast == null) {
			toast = Toast.makeText(host, msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}

		toast.show();
	}
	
	public void initView(){
		// Must run after inflation, because findViewById needs the child views; every other method
		// here assumes listView, emptyView and adapter exist.
		listView = (XListView) findViewById(R.id.lv_zone);  //绑定布局里面的ListView
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnScrollListener(this);
		listView.setXListViewListener(this);
		
		emptyView = (EmptyView) findViewById(R.id.empty);   //没有数据时的 空白视图
        listView.setEmptyView(emptyView);
		
		items = new ArrayList<PhotoCommentInfo>();           
		adapter = new PhotoCommentAdapter(host,items,listView);   //适配listView
		listView.setAdapter(adapter);
		// Kept hidden until onPageVisible shows it.
		listView.setVisibility(View.GONE);
	}
	
	public void reset(int type){
		// items is null only before initView has run, so the adapter is skipped in that case as
		// well.
		if (items != null) {
			items.clear();
			adapter.notifyDataSetChanged();
		}
		loadMode = 0;
		updatedNumber = 0;
		canLoad = true;
		startIndex = 0;
		dynamicType = type;
	}
	
	protected void stopLoading() {//刷新空间资源初始化
		listView.stopRefresh(); 
		listView.stopLoadMore();
	}
	
	protected void finishRefresh() {  //刷新空间资源初始化
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar now = Calendar.getInstance();
		// 24-hour pattern: 14:05 shows as "14:05".
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		// Displayed as the time of the last refresh, e.g. 14:05 shows as "14:05".
		String date = format.format(now.getTime());
		listView.setRefreshTime(date);
	}
	
	
    //处理动态,公告,作品列表的listView的Handler处理内部消息
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			String result;
			JSONObject json;
			// arg1 1 is the only message group handled. Inside it, what 1 carries a response
			// string and what 0 marks a failed request.
			switch (msg.arg1) {   
			case 1: 

				switch (msg.what) {
				case 1: { 
					result = (String) msg.obj;
					Logger.d("ZonePage", "dynamic list: result = " + result);
					try {
						json = new JSONObject(result);
						String code = json.getString("code");
						if (code.equals("200")) {  //code = 200
							{
								canLoad = true;
								JSONObject data = json.getJSONObject("data");
								JSONArray arr = new JSONArray(
										data.getString("photoList"));  //动态
								// Accumulates rather than assigns, so onLoadMore can advance
								// startIndex by exactly the number of rows received.
								updatedNumber += arr.length();

								Logger.d("ZonePage", "handleMessage mUpdatedNumber>>"+updatedNumber);
								// A refresh or a first load after reset replaces the whole list;
								// only a load-more appends to it.
								if (loadMode != 2) {
									items.clear();
									adapter.notifyDataSetChanged();
								}
								JSONObject subObject;
								for (int i = 0; i < arr.length(); i++) {
									subObject = arr.getJSONObject(i); //动态
									PhotoCommentInfo phoneCommentInfo = new PhotoCommentInfo();   //添加照片，评论的 实体

									// getInt and getString throw JSONException when a key is
									// missing, which sends control to the catch block below;
									// comment entries use optInt and optString for commentId and
									// toUserNickname, so those two keys may be absent.
									phoneCommentInfo.setId(subObject.getInt("id"));   //动态的ID
									phoneCommentInfo.setUserId(subObject.getInt("userId"));    //用户的ID
									phoneCommentInfo.setNickname(subObject.getString("nickname"));   //用户的昵称
									phoneCommentInfo.setDescription(subObject.getString("descb"));      //描述
							
									phoneCommentInfo.setImageBigUrl(subObject
											.getString("imageBigUrl"));                    //大图的URL
									phoneCommentInfo.setAvatar(subObject
											.getString("phoneAvatar"));
									phoneCommentInfo.setRecordUrl(subObject
											.getString("recordUrl"));

									phoneCommentInfo.setAddTime(AppUtils.formatTime(host,
											subObject.getString("addTime")));   //动态的时间

									phoneCommentInfo.setPlayTime(subObject
											.getInt("playTime"));

									phoneCommentInfo.setIsFollowed(subObject
											.getInt("isFollowed"));
									phoneCommentInfo.setIsLive(subObject.getInt("isLive")); //当前用户在直播视频
									phoneCommentInfo.setRoomId(subObject
											.getString("roomId")); //房间ID
									phoneCommentInfo.setLoyalHeartNum(subObject
											.getInt("loyalHeartNum"));
									phoneCommentInfo.setRecordPlayTimes(subObject
											.getInt("recordPlayTimes"));
									
									//取回评论列表
									JSONArray commentArr = subObject
											.getJSONArray("commentList");
									List<CommentInfo> commentList = new ArrayList<CommentInfo>();
									for (int k = 0; k < commentArr.length(); k++) {
										JSONObject commentSubObj = commentArr
												.getJSONObject(k);
										CommentInfo commentInfo = new CommentInfo(
												commentSubObj.optInt("commentId"),
												commentSubObj
														.getString("phoneAvatar"),
												commentSubObj
														.getString("nickname"),
												commentSubObj.optString("toUserNickname"), 
												commentSubObj
														.getString("commContent"),
												commentSubObj
														.getInt("commUserId"),
												AppUtils.formatTime(
														host,
														commentSubObj
																.getString("addTime"))); //评论的时间
										commentList.add(commentInfo);
									}
									phoneCommentInfo
											.setCommentList(commentList); 
									phoneCommentInfo.setCommentCount(subObject
											.getInt("commentCount"));//评论个数
									//取回 5个 守护列表
									JSONArray heartArr = subObject
											.getJSONArray("loyalHeartTop5");
									List<RedHeartInfo> redHeartList = new ArrayList<RedHeartInfo>();
									for (int k = 0; k < heartArr.length(); k++) {
										JSONObject redHeartSubObj = heartArr
												.getJSONObject(k);
										RedHeartInfo redHeartInfo = new RedHeartInfo(
												redHeartSubObj.getInt("userId"),
												redHeartSubObj
														.getString("userNickname"),
												redHeartSubObj
														.getString("avatar"),
												redHeartSubObj
														.getInt("loyalHeartNum"));
										redHeartList.add(redHeartInfo);
									}
									phoneCommentInfo.setRedHeartList(redHeartList);

									items.add(phoneCommentInfo);
								}
								adapter.notifyDataSetChanged();
								// The empty text depends on the page type; for example, a visitor
								// who is not logged in is forced to type 2 and sees the hot-zone
								// message.
								if(items.size()==0){
									if(dynamicType==typeDynamic){
										emptyView.setEmptyText(R.string.imi_dynamic_empty);
									} else if(dynamicType==typeHotZone){
										emptyView.setEmptyText(R.string.imi_hotzone_empty);
									} else if(dynamicType==3){
										emptyView.setEmptyText(R.string.imi_publish_empty);
									}
								}
							}		
						} else if (code.equals("501")
								|| code.equals("701")) { //服务器错误501|701
							// Codes 501 and 701 show the generic server-error toast.
							showToast(host
									.getString(R.string.toast_common_server_error));
						} else if (code.equals("401") || code.equals("10032")
								|| code.equals("10254")) {//登录会话异常
							// These session codes also send the user to log in again.
							showToast(host
									.getString(R.string.toast_common_session_error));
							host.reLogin();
						} else {
							// Any other code shows the message text the server sent.
							showToast(json.getString("message"));
							
						}
					} catch (JSONException e) {
						Logger.d("ZonePage", "[notifyUserActivity] json exception!");
						e.printStackTrace();
						// Malformed JSON is reported to the user as a server error.
						showToast(host
								.getString(R.string.toast_common_server_error));
					}

				}
					break;
				case 0: {

					showToast(host.getString(R.string.toast_common_net_error));
				}

				}
				// Reached for both what values, so the list stops its loading indicators and
				// canLoad is re-enabled after a failure as well.
				canLoad = true;
				stopLoading();
			}
		};
	};
	
	//监听页面的改变  user 不处理
	@Override
	public void onPageChanged(boolean isUserVisible) {
	}


	//用户可见
	@Override
	public void onPageVisible() {
		listView.setVisibility(View.VISIBLE);
		// A visitor who is not logged in always starts on the hot-zone type; otherwise the type
		// set earlier is kept.
		if(AppConfig.getInstance(host).userId<0){
			reset(typeHotZone);
		}else{
			reset(dynamicType);
		}
		// After reset both startIndex and updatedNumber are 0, so this load-more requests offset 0
		// and appends to the list that was just cleared.
		onLoadMore();
	}

	//用户不可见
	@Override
	public void onPageInvisible() {
		if(adapter!=null){
			adapter.release();
		}
	}


	/**复写 pull refresh
	 */
	@Override
	public void onRefresh() {
		if(canLoad){//防止多次刷新
			// Mode 1 makes the handler replace the list, and offset 0 fetches the newest rows
			// again.
			loadMode = 1;
			startIndex = 0;
			updatedNumber=0;
			canLoad = true;
			Logger.d("ZonePage", "onRefresh mStartIndex>>"+startIndex);
			getDynamicFromServer();
			// Hides the pull header as soon as the request is sent; finishRefresh sets the refresh
			// time later, when the callback fires.
			stopLoading();
			canLoad = false;
		}
	}
		

	/** 复写 load more
	 */
	@Override
	public void onLoadMore() {
		if(canLoad){
			loadMode = 2;
			// Example: after pages of 5 and 5 rows, startIndex goes 0, 5, 10.
			startIndex += updatedNumber;
			Logger.d("ZonePage", "onLoadMore mStartIndex>>"+startIndex);
			Logger.d("ZonePage", "onLoadMore mUpdatedNumber>>"+updatedNumber);
			updatedNumber = 0;
			getDynamicFromServer();
			canLoad = false;
		}
	}

	
	//获取展示动态信息的数据
	public void getDynamicFromServer(){

		userId  = AppConfig.getInstance(host).userId;
		if(userId<0){
			// This change is stored in the field, so the page keeps the hot-zone type for later
			// requests.
			dynamicType = typeHotZone;//用户无登录情况下获取热门动态展示
		}
		// Arguments in order: the user id, the offset, a page size of 5, the constants 0 and 3,
		// and the page type.
		JSONObject requestObj = ApiParams.getDynamicListParams(userId,  
				startIndex, 5, 0, 3,
				dynamicType);

		emptyView.showLoading();
		String url = ApiParams.getUrl(1069);//获取动态信息
		
		HttpClient.getInstance(host).setShowLoading(false).post(url,requestObj.toString(), new HttpClient.HttpCallback() {

			@Override
			public int onFailure() {
				// On failure the loading state is cleared and what 0 is posted, so the handler
				// shows the network-error toast and re-enables canLoad.
				emptyView.hideLoading();
				finishRefresh();						
				Message msg = new Message();
				msg.arg1 = 1;//消息
				msg.what = 0;
				handler.sendMessage(msg);
				return super.onFailure();
			}

			@Override
			public void onSuccess(JSONObject response) {
				String result = response.toString();
				Logger.d("ZonePage", "==> zonePage Success:" + result);
				Message msg = new Message();
				msg.arg1 = 1;//消息
				if (result == null || result == "") {
					msg.what = 0;
				} else {
					// The handler parses the raw string and checks its code field.
					msg.what = 1;//200成功
					msg.obj = result;

				}
				handler.sendMessage(msg);
				// Called after the message is queued, so the refresh time is updated before the
				// handler parses the rows.
				finishRefresh();
			}
			
			@Override  
            public void onSessionExpired(JSONObject errorResponse) {  
                super.onSessionExpired(errorResponse);  
                // Session expiry sends the user to log in again after the base callback has
                // handled it.
                host.reLogin();  
            }
		});
		
	}

	/**
	 * 布局加载完成后的回调，
	 * 初始化平台View对象
	 */
	protected void onFinishInflate(){
		super.onFinishInflate();    
		Logger.d("ZonePage", "==> onFinishInflate() begin");
		initView();				
		Logger.d("ZonePage", "==> onFinishInflate() end");
	}
	

	//onMesure()来获得控件的高宽，即占据多大的面积。
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	//先执行onScroll滚动方法 然后在滚动状态改变时进入onScrollStateChanged方法。
	//第一个参数view表示被操作的视图对象，第二个参数表示当前可以看到的ListView中的第一个元素的position，第三个参数表示当前可以看到的ListView中的元素的总个数，第四个参数表示ListView中元素的总数。
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Set once the last adapter row is on screen; an empty list never sets it.
		if(firstVisibleItem+visibleItemCount==totalItemCount&&totalItemCount>0){
			scrolledToEnd = true;
		}
		
	}
	//第一个参数view表示被操作的视图对象，第二个参数scrollState表示当前的滚动状态。
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when scrolling comes to rest with the last row visible. Clearing the
		// flag first means each stop at the end can trigger at most one request.
		if(view.getLastVisiblePosition()==(view.getCount()-1)&&scrolledToEnd&&scrollState==SCROLL_STATE_IDLE){

			scrolledToEnd = false;
			onLoadMore();
			Logger.d("ZonePage", "onScrollStateChanged onLoadMore().");
		}
	}
	
	public void setType(int type){
		// Takes effect on the next request. onPageVisible passes dynamicType into reset, so a type
		// set before the page is shown is kept, unless no user is logged in.
		dynamicType = type;
	}

}

/*
 * Builds the screen for creating a golf game, or for editing one when the launching intent sets
 * "isModify". A game has a course, a start time, a signup deadline, a visibility, a per-person
 * price and a player list. onCreate binds the views, then initData fills the fields either from
 * the serialized ActivityDetail or with the saved current user as the only player. Row clicks open
 * pickers or other screens, and their results come back through onActivityResult into the shared
 * fields course_id, start_time, end_time, price and players. Confirm validates those fields and
 * posts a create or modify request. Adding or deleting players posts a request at once and sets
 * isPlayersChange, so leaving returns result 8899.
 */
package com.aldador.golf.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.activity.ActivityModifyPrice;
import com.aldador.golf.ui.views.ExpandGridView;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

import common.net.api.model.venue.ActivityDetail;
import common.net.api.model.venue.SelectableItem;
import common.net.tool.CommonUtils;
import common.net.tool.DateTimePicker;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyGameAdd extends BaseActivity{

	/**
	 * Grid of player avatars, fed by PlayerAvatarAdapter from the players list.
	 */
	private ExpandGridView ex;

	TextView rl_start_time_value_add, rl_baoming_util_date_value_add,
			rl_is_public_add_value;
	PlayerAvatarAdapter adapter;
	private TextView mygame_add_club_name_value, rl_average_price_add_value;
	private RelativeLayout rl_club_name_add, rl_start_time_add,
			rl_baoming_util_date_add, rl_is_public_add, rl_average_price_add;

	/** 选择球场返回的数据 */
	String course_name;;
	/**
	 * -1 means no course chosen yet, and checkInput rejects any negative id.
	 */
	int course_id = -1;

	/**
	 * Course types are sent to the course selection screen and replaced by the types it returns.
	 */
	int out_course_type;
	int in_course_type ;
	/**
	 * The same list object is handed to the adapter, so code that changes it calls
	 * notifyDataSetChanged afterwards.
	 */
	ArrayList<ChatUser> players = new ArrayList<ChatUser>();// 参与人
	/**
	 * Contacts returned under request code 100. In edit mode they trigger addPlayer instead of
	 * being appended to players.
	 */
	ArrayList<ChatUser> pickedContacts = new ArrayList<ChatUser>();
	ArrayList<ChatUser> invitees = new ArrayList<ChatUser>();// 所有的被邀请人
	/**
	 * Current "who can see" choice, marked with a check drawable in the visibility dialog.
	 */
	VisibilityType userVisibility = VisibilityType.ALL;
	private TextView tv_confirm;

	ActivityDetail gameDetail;
	boolean isModify;
	/**
	 * Set by addPlayer and deletePlayer. When true, both back paths call setResult(8899) before
	 * finishing.
	 */
	private boolean isPlayersChange=false;
	@Override
	protected void initViews() {
		titleName.setText("创建球局");
		showTitleBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_mygame_add);
		findViews();
		initData();
	}

	private void findViews() {
		// 标题
		super.bindTitleBar();
		ex = (ExpandGridView) findViewById(R.id.gridview);
		rl_club_name_add = (RelativeLayout) findViewById(R.id.mygame_add_rl_club_name);
		rl_club_name_add.setOnClickListener(this);
		mygame_add_club_name_value = (TextView) findViewById(R.id.mygame_add_club_name_value);
		rl_start_time_add = (RelativeLayout) findViewById(R.id.mygame_add_rl_start_time);
		rl_start_time_add.setOnClickListener(this);
		rl_baoming_util_date_add = (RelativeLayout) findViewById(R.id.mygame_add_rl_baoming_util_date);
		rl_baoming_util_date_add.setOnClickListener(this);
		rl_start_time_value_add = (TextView) findViewById(R.id.mygame_add_start_time);
		rl_baoming_util_date_value_add = (TextView) findViewById(R.id.mygame_add_baoming_util_date);
		rl_average_price_add_value = (TextView) findViewById(R.id.mygame_add_et_average_price);

		rl_is_public_add = (RelativeLayout) findViewById(R.id.mygame_add_rl_is_public);
		rl_is_public_add.setOnClickListener(this);
		rl_is_public_add_value = (TextView) findViewById(R.id.mygame_add_is_public);
		rl_average_price_add = (RelativeLayout) findViewById(R.id.mygame_add_rl_price);
		rl_average_price_add.setOnClickListener(this);
		tv_confirm = (TextView) findViewById(R.id.mygame_add_confirm);
		tv_confirm.setOnClickListener(this);
	}

	/*
	 * 初始化数据
	 */
	private void initData() {
		// Both contact lists start empty on each initData call.
		pickedContacts=new ArrayList<ChatUser>();
		invitees=new ArrayList<ChatUser>();
		isModify = getIntent().getBooleanExtra("isModify", false);
		if (isModify) {
			titleName.setText("修改球局") ;
			gameDetail = (ActivityDetail) getIntent().getSerializableExtra(
					"mygame_detail");// 实体
			if (gameDetail != null) {
				List<SelectableItem> users = gameDetail.user_list;
				// A missing user_list is treated as empty, so no players are added from it.
				if (users == null) {
					users = new ArrayList<SelectableItem>();
				}
				mygame_add_club_name_value.setText(gameDetail.name);
				out_course_type=gameDetail.out_course_type;
				in_course_type=gameDetail.in_course_type;
				course_id=gameDetail.course_id;
				;
				rl_start_time_value_add.setText(gameDetail.start_time);
				// The value is stored divided by 1000; for example, 1,700,000,000,000 from
				// getLongTime becomes 1,700,000,000.
				start_time=GolfUtils.getLongTime(gameDetail.start_time)/1000L;
				rl_baoming_util_date_value_add.setText(gameDetail.end_time);
				end_time = GolfUtils.getLongTime(gameDetail.end_time)/1000L;
				// The label takes the form "人均X元", and onClick strips it back to X before opening
				// the price screen.
				rl_average_price_add_value.setText("人均" + gameDetail.price + "元");
				price = gameDetail.price;
				String pbulic = "";
				// public_type 1, 2 and 3 map to ALL, HALF and NONE. Any other value falls back to
				// ALL.
				switch (gameDetail.public_type) {
				case 1:
					pbulic = VisibilityType.ALL.desc;
					userVisibility = VisibilityType.ALL;
					break;
				case 2:
					pbulic = VisibilityType.HALF.desc;
					userVisibility = VisibilityType.HALF;
					break;
				case 3:
					pbulic = VisibilityType.NONE.desc;
					userVisibility = VisibilityType.NONE;
					break;
				default:
					pbulic = VisibilityType.ALL.desc;
					userVisibility = VisibilityType.ALL;
					break;
				}
				rl_is_public_add_value.setText(pbulic);
				for (SelectableItem item : users) {
					players.add(new ChatUser(item));
				}
				// In edit mode the adapter is only created when the intent carried a detail
				// object.
				adapter = new PlayerAvatarAdapter(this, self,
						R.layout.em_grid, players);
				ex.setAdapter(adapter);
			}
		}else {
			if (players==null) {
				players=new ArrayList<ChatUser>();
			}
			// A new game starts with the logged-in user as its sole player.
			players.add(MyApplication.getInstance().getSavedUserInfo());
			adapter = new PlayerAvatarAdapter(this, self,R.layout.em_grid, players);
			ex.setAdapter(adapter);
		}
		
		ex.setOnTouchListener(new MyGameAddTouchListener(this));

	}
	/**
	 * Shows the loading indicator and posts a delete request built from this activity.
	 * GameUserDeleteCallback receives the response.
	 */
	public void deletePlayer(){
		this.isPlayersChange=true;
		CommonUtils.showLoading(this);
		GameUserDeleteRequest dRequest=new GameUserDeleteRequest(this);
		RequestManager.requestPost(this, dRequest , new GameUserDeleteCallback(this));
	}
	
	/**
	 * Used in edit mode when contacts are picked. The request is built from this activity and its
	 * reply goes to AddMemberCallback.
	 */
	public void addPlayer(){
		this.isPlayersChange=true;
		CommonUtils.showLoading(this);
		GameUserAddRequest dRequest=new GameUserAddRequest(this);
		RequestManager.requestPost(this, dRequest , new AddMemberCallback(this));
	}
	/**
	 * Posts a modify request for the given detail and hands the reply to GameModifyCallback.
	 */
	public void changeGame(ActivityDetail detail){
		CommonUtils.showLoading(this);
		GameModifyRequest pri=new GameModifyRequest(this, detail);
		RequestManager.requestPost(this, pri, new GameModifyCallback(this));
	}
	
	/**
	 * Posts a create request built from this activity's fields and hands the reply to
	 * GameCreateCallback.
	 */
	public void createGame(){
		CommonUtils.showLoading(this);
		GameCreateRequest csr=new GameCreateRequest(this);
		RequestManager.requestPost(this, csr, new GameCreateCallback(this));
	}
	
	/**
	 * -1 means the start time has not been chosen, and checkInput requires it to be at least 0.
	 * end_time is not checked there.
	 */
	long start_time=-1;
	long end_time=-1;
	int price=0;
	/**
	 * 检测输入
	 */
	private boolean checkInput() {
		boolean flag1= false;
		if (course_id<0) {
			ToastUtil.show(self, "请选择球场", true, false);
		} else if (start_time < 0L) {
			ToastUtil.show(self, "请选择开始时间", true, false);
		}else if (players==null || players.size()<1) {
			ToastUtil.show(self, "请选择参与人", true, false);
		}else {
			flag1=true;
		}
		return flag1;
		}

	/**
	 * 设置谁可见对话框
	 */
	private void showPublicDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = View.inflate(this, R.layout.em_mygame_add_ispublic, null);
		builder.setView(v);
		final Dialog dialog = builder.create();
		dialog.show();
		TextView public_all = (TextView) v.findViewById(R.id.public_all);
		TextView public_half = (TextView) v.findViewById(R.id.public_half);
		TextView public_none = (TextView) v.findViewById(R.id.public_none);
		Drawable right = GolfUtils.getDialogSelectRightDrawable(self);
		switch (userVisibility) {
		case ALL:
			public_all.setCompoundDrawables(null, null, right, null);
			public_half.setCompoundDrawables(null, null, null, null);
			public_none.setCompoundDrawables(null, null, null, null);
			break;
		case HALF:
			public_half.setCompoundDrawables(null, null, right, null);
			public_all.setCompoundDrawables(null, null, null, null);
			public_none.setCompoundDrawables(null, null, null, null);
			break;
		case NONE:
			public_none.setCompoundDrawables(null, null, right, null);
			public_half.setCompoundDrawables(null, null, null, null);
			public_all.setCompoundDrawables(null, null, null, null);
			break;
		default:
			
			break;
		
		}
		View.OnClickListener listener = new PriceTypeClickListener(this,public_all, right,
				public_half, public_none, dialog);
		public_all.setOnClickListener(listener);
		public_half.setOnClickListener(listener);
		public_none.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {
		// Leaving from the title bar reports player changes the same way onBackPressed does.
		if (v == titleBack) {
			if (isPlayersChange) {
				setResult(8899);
			}
			finish();
		} else if (v == rl_club_name_add) {
			Intent select = new Intent();
			select.setClass(self, ActivityMyGameSelectGround.class);
			select.putExtra("need_half_data", true);
			select.putExtra("out_course_type", out_course_type);
			select.putExtra("in_course_type", in_course_type);
			// Request code 3987 is sent, but the result is recognised in onActivityResult by
			// result code 5896.
			startActivityForResult(select, 3987);

		} else if (v == rl_start_time_add) {
			// 开始时间选择
			DateTimePicker.listener = new StartTimeCallback(ActivityMyGameAdd.this);
			DateTimePicker.showDateTimePicker(this);

		} else if (v == rl_baoming_util_date_add) {
			DateTimePicker.listener = new EndTimeCallback(ActivityMyGameAdd.this);
			DateTimePicker.showDateTimePicker(this);

		} else if (v == rl_is_public_add) {
			showPublicDialog();
		} else if (v == rl_average_price_add) {
			// 人均金额
			Intent select = new Intent();
			select.setClass(self, ActivityModifyPrice.class);
			// For example, "人均200元" is sent as "200".
			select.putExtra("price", rl_average_price_add_value.getText()
					.toString().trim()
					.replace("人均", "").replace("元", ""));
			startActivityForResult(select, 99);

		} else if (v == tv_confirm) {
			if (checkInput()) {
				//添加或者修改
				if (isModify) {
					changeGame(gameDetail);
				}else {
					createGame();
				}
				;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 5896 is matched whatever the request code, and data is read without a null
		// check.
		if (resultCode == 5896) {
			course_id = data.getIntExtra("course_id", 0);
			course_name = data.getStringExtra("course_name");
			out_course_type=data.getIntExtra("out_course_type", 0);
			in_course_type=data.getIntExtra("in_course_type", 0);
			mygame_add_club_name_value.setText(course_name);
		}
		if (requestCode == 100 && data != null) {
			pickedContacts = (ArrayList<ChatUser>) data
					.getSerializableExtra("picked_contacts");
			//创建时要直接添加，修改时不能
			if (isModify) {
				if (pickedContacts!=null && pickedContacts.size()>0) {
					addPlayer();
				}
			}else {
				players.addAll(pickedContacts);
				adapter.notifyDataSetChanged();
			}
			
		}

		if (requestCode == 99 && data != null) {
			String aphacontent = data.getStringExtra("price");
			// Integer.parseInt throws NumberFormatException if the returned text is not a whole
			// number.
			price = Integer
					.parseInt(aphacontent);
			rl_average_price_add_value.setText(aphacontent + "元");
		}

	}

	@Override
	public void onBackPressed() {
		// The first back press only leaves avatar edit mode, and a second press leaves the screen.
		if (adapter.editMode) {
			adapter.editMode = false;
			adapter.notifyDataSetChanged();
			return;
		}else {
			if (isPlayersChange) {
				setResult(8899);
			}
			finish();
		}
		
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Edit mode is cleared when the screen stops and again when it starts, so it never
		// survives a trip to another screen.
		if (adapter!=null &&adapter.editMode) {
			adapter.editMode=false;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (adapter!=null && adapter.editMode) {
			adapter.editMode=false;
			adapter.notifyDataSetChanged();
		}
	}

}

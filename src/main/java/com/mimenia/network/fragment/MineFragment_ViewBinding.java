/*
 * Binds MineFragment to its inflated layout. The constructor looks up each required view by
 * resource id, casts it to the type of the matching fragment field and stores it there. For the
 * eight clickable views it also installs a debouncing click listener that forwards to the
 * fragment's onViewClicked. Those eight views are kept in private fields so unbind can later
 * remove their listeners. unbind reverses everything, nulling the fragment's fields and this
 * object's own references, and can run only once per binding.
 */
package com.mimenia.network.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gavin.view.flexible.FlexibleLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.androidman.SuperButton;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * The bound fragment. unbind sets it to null, which is how a second unbind call is detected
	 * and rejected.
	 */
	private MineFragment target;

	/**
	 * Holds the clickable background view only so unbind can detach its listener; the seven fields
	 * below do the same for the other clickable views.
	 */
	private View personalCenterBgView;
	private View mineIntroView;
	private View userHeaderImageView;
	private View btnEditInfoView;
	private View rlMyFriendsView;
	private View rlMyAttentionView;
	private View rlMyFansView;
	private View rlCheeseChunkView;

	/**
	 * Each lookup throws IllegalStateException if the id is missing from source or the view has
	 * the wrong class, and the quoted description names the field in the message. A layout edit
	 * that drops or retypes a view therefore fails here rather than later with a null field.
	 */
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.fv, "field 'mFlexibleLayout'", FlexibleLayout.class);
		View view;
		// Clickable views are found untyped first and cast separately because the same View
		// reference is needed for the fragment field, the listener and the unbind bookkeeping.
		view = Utils.findRequiredView(source, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg' and method 'onViewClicked'");
		target.ivPersonalCenterBg = Utils.castView(view, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg'", ImageView.class);
		personalCenterBgView = view;
		// The debouncing listener drops clicks that arrive before an earlier click has finished
		// being handled, so a quick double tap triggers onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every clickable view forwards to the same handler and passes itself as p0, so
				// the fragment can tell them apart only by the view it receives.
				target.onViewClicked(p0);
			}
		});
		target.ivDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ivDrawerLayout, "field 'ivDrawerLayout'", ImageView.class);
		target.tvMineNick = Utils.findRequiredViewAsType(source, R.id.tvMineNick, "field 'tvMineNick'", TextView.class);
		target.ivUserGender = Utils.findRequiredViewAsType(source, R.id.ivUserGender, "field 'ivUserGender'", ImageView.class);
		target.btnUserStateUnAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateUnAuther, "field 'btnUserStateUnAuther'", SuperButton.class);
		target.btnUserStateAlreadyAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateAlreadyAuther, "field 'btnUserStateAlreadyAuther'", SuperButton.class);
		target.tvUserCardInfo = Utils.findRequiredViewAsType(source, R.id.tvUserCardInfo, "field 'tvUserCardInfo'", TextView.class);
		target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
		view = Utils.findRequiredView(source, R.id.tvMineIntro, "field 'tvMineIntro' and method 'onViewClicked'");
		target.tvMineIntro = Utils.castView(view, R.id.tvMineIntro, "field 'tvMineIntro'", TextView.class);
		mineIntroView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvConcernNum = Utils.findRequiredViewAsType(source, R.id.tvConcernNum, "field 'tvConcernNum'", TextView.class);
		target.tvConcernMeNum = Utils.findRequiredViewAsType(source, R.id.tvConcernMeNum, "field 'tvConcernMeNum'", TextView.class);
		target.tvMyFriendsNum = Utils.findRequiredViewAsType(source, R.id.tvMyFriendsNum, "field 'tvMyFriendsNum'", TextView.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
		target.ivUserHeaderImage = Utils.castView(view, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", CircleImageView.class);
		userHeaderImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnEditInfo, "field 'btnEditInfo' and method 'onViewClicked'");
		target.btnEditInfo = Utils.castView(view, R.id.btnEditInfo, "field 'btnEditInfo'", Button.class);
		btnEditInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvSetNickTips = Utils.findRequiredViewAsType(source, R.id.tvSetNickTips, "field 'tvSetNickTips'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		view = Utils.findRequiredView(source, R.id.rlMyFriends, "field 'rlMyFriends' and method 'onViewClicked'");
		target.rlMyFriends = Utils.castView(view, R.id.rlMyFriends, "field 'rlMyFriends'", RelativeLayout.class);
		rlMyFriendsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlBaseInfo, "field 'rlBaseInfo'", RelativeLayout.class);
		target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
		target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
		target.tvCheeseChunkNum = Utils.findRequiredViewAsType(source, R.id.tvCheeseChunkNum, "field 'tvCheeseChunkNum'", TextView.class);
		// The resource id uses an underscore style while the field is named rlMyAttention; the
		// description string reports the field name, not the id.
		view = Utils.findRequiredView(source, R.id.rl_myAttention, "field 'rlMyAttention' and method 'onViewClicked'");
		target.rlMyAttention = Utils.castView(view, R.id.rl_myAttention, "field 'rlMyAttention'", RelativeLayout.class);
		rlMyAttentionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_myFans, "field 'rlMyFans' and method 'onViewClicked'");
		target.rlMyFans = Utils.castView(view, R.id.rl_myFans, "field 'rlMyFans'", RelativeLayout.class);
		rlMyFansView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivOfficialMark = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark, "field 'ivOfficialMark'", ImageView.class);
		// This field is bound as a TextView, so the view with this id in the layout must be a
		// TextView or the cast throws.
		target.ivKolMark = Utils.findRequiredViewAsType(source, R.id.ivKolMark, "field 'ivKolMark'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rlCheeseChunk, "field 'rlCheeseChunk' and method 'onViewClicked'");
		target.rlCheeseChunk = Utils.castView(view, R.id.rlCheeseChunk, "field 'rlCheeseChunk'", RelativeLayout.class);
		rlCheeseChunkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying to a local and clearing this.target before any nulling means a second call
		// throws at once instead of touching fields of an already cleared fragment.
		MineFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the fragment from holding view references after its view
		// hierarchy is gone. Fragment code that reads these fields afterwards will see null.
		target.mFlexibleLayout = null;
		target.ivPersonalCenterBg = null;
		target.ivDrawerLayout = null;
		target.tvMineNick = null;
		target.ivUserGender = null;
		target.btnUserStateUnAuther = null;
		target.btnUserStateAlreadyAuther = null;
		target.tvUserCardInfo = null;
		target.flUserTag = null;
		target.tvMineIntro = null;
		target.tvConcernNum = null;
		target.tvConcernMeNum = null;
		target.tvMyFriendsNum = null;
		target.magicIndicator = null;
		target.vp = null;
		target.ivUserHeaderImage = null;
		target.btnEditInfo = null;
		target.tvTitle = null;
		target.tvSetNickTips = null;
		target.toolbar = null;
		target.collapsingToolbarLayout = null;
		target.rlMyFriends = null;
		target.rlBaseInfo = null;
		target.appbarLayout = null;
		target.tvPraiseNum = null;
		target.tvCheeseChunkNum = null;
		target.rlMyAttention = null;
		target.rlMyFans = null;
		target.ivOfficialMark = null;
		target.ivKolMark = null;
		target.rlCheeseChunk = null;

		// The anonymous listeners capture target, so removing them cuts the link from the views
		// back to the fragment; each view reference is then dropped as well.
		personalCenterBgView.setOnClickListener(null);
		personalCenterBgView = null;
		mineIntroView.setOnClickListener(null);
		mineIntroView = null;
		userHeaderImageView.setOnClickListener(null);
		userHeaderImageView = null;
		btnEditInfoView.setOnClickListener(null);
		btnEditInfoView = null;
		rlMyFriendsView.setOnClickListener(null);
		rlMyFriendsView = null;
		rlMyAttentionView.setOnClickListener(null);
		rlMyAttentionView = null;
		rlMyFansView.setOnClickListener(null);
		rlMyFansView = null;
		rlCheeseChunkView.setOnClickListener(null);
		rlCheeseChunkView = null;
	}
}

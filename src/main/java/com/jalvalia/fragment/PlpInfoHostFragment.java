/*
 * Shows another user's profile details: location, birthday, work, the canxxoo status, memo text
 * and up to three photo thumbnails. newInstance stores an OtherUserInfoReqParam in the fragment
 * arguments, initView reads it back into userInfo, and loadData fills the bound views from it,
 * hiding each row whose value is empty. The views are bound with ButterKnife in onCreateView and
 * unbound in onDestroyView, so loadData needs both initView and the binding in place first.
 * onResume and onPause mark the page's start and end with MobclickAgent.
 */
package com.jalvalia.fragment;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.michat.R;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.PhotoModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.AppLog;
import unnamed.ImageLoadUtil;
import unnamed.BaseHintFragment;
import unnamed.MediaNavigator;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;

public class PlpInfoHostFragment extends BaseHintFragment {
    /**
     * Bundle key under which newInstance stores the user parameters; initView reads the same key
     * back.
     */
    public static final String ARG_TITLE = "title";
    /**
     * Null until initView runs, and loadData does nothing while it is null.
     */
    public OtherUserInfoReqParam userInfo;

   /**
    * Each bound view below is set by ButterKnife.bind in onCreateView and is usable until unbind
    * in onDestroyView.
    */
   @BindView(R.id.tv_lock)
    public TextView tv_lock;
    @BindView(R.id.ll_lock)
    public LinearLayout ll_lock;

    @BindView(R.id.ll_birthday)
    public LinearLayout ll_birthday;
    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;

    @BindView(R.id.ll_work)
    public LinearLayout ll_work;
    @BindView(R.id.tv_work)
    public TextView tv_work;

    @BindView(R.id.ll_want)
    public LinearLayout ll_want;
    @BindView(R.id.tv_want)
    public TextView tv_want;

    @BindView(R.id.ll_sign)
    public LinearLayout ll_sign;
    @BindView(R.id.tv_sign)
    public TextView tv_sign;

    @BindView(R.id.ll_phone)
    public LinearLayout ll_phone;
    @BindView(R.id.iv_p1)
    public ImageView iv_p1;
    @BindView(R.id.iv_p2)
    public ImageView iv_p2;
    @BindView(R.id.iv_p3)
    public ImageView iv_p3;
    @BindView(R.id.ll_pic_more)
    public LinearLayout ll_pic_more;

    /**
     * Holds the photo list from the last loadData, but the click handlers read userInfo.photosList
     * directly.
     */
    private List<PhotoModel> photos;


    /**
     * Returned by the bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * True from onViewCreated until onDestroyView.
     */
    public boolean viewCreated = false;

    /**
     * Wraps the parameters in a Bundle so initView can read them back with getParcelable under
     * ARG_TITLE.
     */
    public static PlpInfoHostFragment newInstance(OtherUserInfoReqParam param) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_TITLE, param);
        PlpInfoHostFragment fragment = new PlpInfoHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Precondition: the fragment was created through newInstance, which is what sets these
        // arguments.
        userInfo = getArguments().getParcelable(ARG_TITLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return  R.layout.plp_fragment_info_host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to follow the base call, because ButterKnife looks up the ids inside the
        // returned view v.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        AppLog.e("onCreateView" + getClass().getName() + "====" + this.toString());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind in onCreateView, so each created view is unbound once.
        unbinder.unbind();
        viewCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same simple class name as onPageStart in onResume, so the start and end calls
        // match up as one page visit.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The flag is set before the base class handles the new view.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        // With no user parameters, every row keeps its layout-default visibility.
        if (userInfo !=null){
            if(!StringUtils.isEmpty(userInfo.area)){
                String cityStr = null;
                // Keeps the text up to and including the first 市. For example, if it sits at index
                // 2, substring(0, 3) keeps three characters; with no 市, cityStr stays null and the
                // whole area is shown.
                if(userInfo.area.contains("市")){
                    cityStr = userInfo.area.substring(0,userInfo.area.indexOf("市")+1);
                }
                if(!StringUtils.isEmpty(cityStr)){
                    tv_lock.setText(cityStr);
                }else{
                    tv_lock.setText(userInfo.area);
                }
                ll_lock.setVisibility(View.VISIBLE);
            }else{
                ll_lock.setVisibility(View.GONE);
            }

            if(userInfo.birthday!=null && !StringUtils.isEmpty(userInfo.birthday)){
                tv_birthday.setText(userInfo.birthday);
                ll_birthday.setVisibility(View.VISIBLE);
            }else{
                ll_birthday.setVisibility(View.GONE);
            }

            if(userInfo.work!=null && !StringUtils.isEmpty(userInfo.work)){
                tv_work.setText(userInfo.work);
                ll_work.setVisibility(View.VISIBLE);
            }else{
                ll_work.setVisibility(View.GONE);
            }

            // "1" and "2" each pick a fixed label, and any other non-empty value gets the third
            // label; an empty value hides the row.
            if(!StringUtils.isEmpty(userInfo.canxxoo)){
                if("1".equals(userInfo.canxxoo)){
                    tv_want.setText("可约");
                }else if("2".equals(userInfo.canxxoo)){
                    tv_want.setText("保密");
                }else{
                    tv_want.setText("不约");
                }
                ll_want.setVisibility(View.VISIBLE);
            }else{
                ll_want.setVisibility(View.GONE);
            }


            if(!StringUtils.isEmpty(userInfo.memotext)){
                ll_sign.setVisibility(View.VISIBLE);
                // Concatenating with "" makes sure a String is passed to setText.
                tv_sign.setText(""+userInfo.memotext);
            }else{
                ll_sign.setVisibility(View.GONE);
            }

            // The photo row appears only when the list is non-empty and photoscount is not "0". One
            // photo fills iv_p1 only, and two fill iv_p1 and iv_p2.
            photos = userInfo.photosList;
            // With three or more photos, only the first three appear here; ll_pic_more leads to
            // the full set.
            if(userInfo.photosList!=null&&!userInfo.photosList.isEmpty()&&!userInfo.photoscount.equals("0")){
                ll_phone.setVisibility(View.VISIBLE);
                if(photos.size()==1){
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.GONE);
                    iv_p3.setVisibility(View.GONE);
                    ImageLoadUtil.loadRounded(getContext(), photos.get(0).converurl, iv_p1,5);
                }else if(photos.size()==2){
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.VISIBLE);
                    iv_p3.setVisibility(View.GONE);
                    ImageLoadUtil.loadRounded(getContext(), photos.get(0).converurl, iv_p1,5);
                    ImageLoadUtil.loadRounded(getContext(), photos.get(1).converurl, iv_p2,5);
                }else{
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.VISIBLE);
                    iv_p3.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadRounded(getContext(), photos.get(0).converurl, iv_p1,5);
                    ImageLoadUtil.loadRounded(getContext(), photos.get(1).converurl, iv_p2,5);
                    ImageLoadUtil.loadRounded(getContext(), photos.get(2).converurl, iv_p3,5);
                }

                // Each thumbnail opens the photo browser on the whole list, starting at that
                // thumbnail's index.
                iv_p1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MediaNavigator.openPhotoBrowser(PlpInfoHostFragment.this.getActivity(),userInfo.userid,userInfo.photosList,0,false);
                    }
                });
                iv_p2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts at index 1, or at 0 when the list has one photo or fewer. For
                        // example, size 1 gives 0 and size 2 gives 1.
                        MediaNavigator.openPhotoBrowser(PlpInfoHostFragment.this.getActivity(),userInfo.userid,userInfo.photosList,userInfo.photosList.size()<=1?0:1,false);
                    }
                });

                iv_p3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts at index 2, or at 0 when there are two photos or fewer. For
                        // example, size 2 gives 0 and size 3 gives 2.
                        MediaNavigator.openPhotoBrowser(PlpInfoHostFragment.this.getActivity(),userInfo.userid,userInfo.photosList,userInfo.photosList.size()<=2?0:2,false);
                    }
                });

                ll_pic_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the user's full photo list by userid, not the preloaded list.
                        UserProfileNavigator.openUserPhotos(PlpInfoHostFragment.this.getActivity(), userInfo.userid);
                    }
                });
            }else{
                // Hides the whole row, thumbnails included, when there is nothing to show or
                // photoscount is "0".
                ll_phone.setVisibility(View.GONE);
            }

        }


    }

}

/*
 * Base fragment that inflates its layout once, binds it with ButterKnife and calls the subclass's
 * loadData lazily, only when a view exists and the page is visible. Three flags decide this:
 * viewReady follows the view lifecycle, the visible hint comes from the host (for example a
 * pager), and dataLoaded blocks a second load. onViewCreated, setUserVisibleHint and onResume all
 * lead into tryLazyLoad. The host activity must be a BaseHintActivity, and loading indicators and
 * toasts are forwarded to it, while permission results only get logged.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.mm.framework.base.BaseHintActivity;
import com.mm.michat.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseHintFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    private static final String LOG_TAG = BaseHintFragment.class.getSimpleName();

    public Context context;
    public View contentView;
    public BaseHintActivity hintActivity;
    public boolean viewReady;
    /**
     * Set once loadData has started; nothing in this class sets it back to false, so loadData runs
     * at most once per instance unless a subclass resets it.
     */
    public boolean dataLoaded;

    /**
     * All three checks must pass. In a pager, a hidden page gets setUserVisibleHint(false), so
     * onViewCreated only marks the view ready and the later setUserVisibleHint(true) on swipe does
     * the load; outside a pager the default hint of true makes onViewCreated load at once.
     */
    private void tryLazyLoad() {
        if (getUserVisibleHint() && !dataLoaded && viewReady) {
            // Flagged before loadData runs so a re-entrant call through setUserVisibleHint cannot
            // start a second load.
            dataLoaded = true;

            loadData();
        }
    }

    public abstract void loadData();


    /**
     * mType 1 picks the microphone-only title and tip; any other value picks the
     * camera-and-microphone pair, and both tips insert the app name from R.string.appname.
     */
    public void showPermissionDialog(int mType) {
        try {
            ConfirmDialog mPermissionDialog = new ConfirmDialog(getContext()).build();
            String tips;
            String message;
            if (mType == 1) {
                message = "麦克风没有声音";
                tips = "请打开手机设置中" + getResources().getString(R.string.appname) + "的麦克风权限";
            } else {
                message = "摄像头和麦克风启动失败";
                tips = "请打开手机设置中" + getResources().getString(R.string.appname) + "的相机和麦克风权限";
            }
            mPermissionDialog.setTitle(message);
            mPermissionDialog.setMessage(tips);
            mPermissionDialog.setPositiveButton("立即设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.openUrl("in://power?type=sound", getContext());
                }
            });
            mPermissionDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPermissionDialog.dismiss();
                }
            });
            mPermissionDialog.show();
        } catch (Exception e) {
            AppLog.logMessage(e.getMessage());
        }
    }

    public void dismissLoading() {
        if (hintActivity != null) {
            hintActivity.dismissLoading();
        }
    }

    @Nullable
    public final View findViewById(@IdRes int id) {
        // Negative IDs, and any call before the first onCreateView, return null without searching.
        if (id >= 0 && contentView != null) {
            return contentView.findViewById(id);
        } else {
            return null;
        }
    }

    public abstract int getContentView();

    public abstract void initData();

    public abstract void initView();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once per instance and reused when the fragment's view is recreated, so
        // the ButterKnife binding and initView run only the first time.
        if (contentView == null) {
            hintActivity = (BaseHintActivity) getActivity();
            context = getActivity();
            contentView = hintActivity.getLayoutInflater().inflate(getContentView(), null);
            // Binds the annotated view fields before initView so initView can use them.
            ButterKnife.bind(this, contentView);
            initView();
        } else {
            // A reused view is still a child of its previous container; a View can have only one
            // parent, so it is detached first or adding it again would throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a loading indicator this fragment may have opened so it does not outlive the
        // fragment.
        if (hintActivity != null) {
            hintActivity.dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Blocks loading while no view exists; dataLoaded keeps its value.
        viewReady = false;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only logs the request code and the number of permissions; subclasses override to react.
        AppLog.logTagged(LOG_TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        AppLog.logTagged(LOG_TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back through this fragment's
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a true visible hint so tryLazyLoad gets another chance on resume; it does
        // nothing once dataLoaded is set.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only a change to visible can load; hiding the page never clears the loaded state.
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    public void showActionLoading(int id) {
        showActionLoading(getString(id));
    }

    public void showActionLoadingProgress(String message) {
        // These forwarding helpers do nothing while hintActivity is null, that is, before the
        // first onCreateView.
        if (hintActivity != null) {
            hintActivity.showActionLoadingProgress(message);
        }
    }

    public void showLoading(int message) {
        showLoading(getString(message));
    }

    public void showLongToast(int resId) {
        if (hintActivity != null) {
            hintActivity.showLongToast(resId);
        }
    }

    public void showShortToast(int resId) {
        if (hintActivity != null) {
            hintActivity.showShortToast(resId);
        }
    }

    public void showActionLoading(String message) {
        if (hintActivity != null) {
            hintActivity.showActionLoading(message);
        }
    }

    public void showLoading(String message) {
        if (hintActivity != null) {
            hintActivity.showLoading(message);
        }
    }

    public void showLongToast(String message) {
        if (hintActivity != null) {
            hintActivity.showLongToast(message);
        }
    }

    public void showShortToast(String message) {
        if (hintActivity != null) {
            hintActivity.showShortToast(message);
        }
    }
}

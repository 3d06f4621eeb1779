/*
 * Shows the about screen, with a title, the app version text and the app's own launcher icon as
 * its logo. It wires the title bar and the official-microblog row to one click listener. Tapping
 * that row checks whether package com.sina.weibo is installed. If it is, the code starts that
 * client's main tab activity and then, 500 ms later through mHandler, its profile page. Otherwise
 * it opens a web address with a VIEW intent. Any exception on that path is only logged, and the
 * base-class broadcast, network and analytics hooks do nothing here.
 */
package com.mireno.activity.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.Tools;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.XLog;

import java.util.List;

public class AboutUsActivity extends AbBaseFragmentActivity
{
    
    @ViewInject(R.id.tv_activity_title)
    private TextView title;
    
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    
    @ViewInject(R.id.settings_offical_sina_weibo)
    private RelativeLayout settings_offical_sina_weibo;
    
    private TextView versionName;
    
    @ViewInject(R.id.settings_logo)
    private ImageView settings_logo;
    /**
     * handleMessage does nothing, so this handler serves only postDelayed in startSinaWeiboClient;
     * it is bound to the looper of the thread that builds the activity.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
        };
    };
    
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            // 官方微博
                case R.id.settings_offical_sina_weibo:
                    // 判断是否安装微博
                    try
                    {
                        // Exceptions thrown here, such as when no activity matches an explicit
                        // component or the VIEW intent, fall into the catch below and are only
                        // logged.
                        if (isAppClientInstalled(AboutUsActivity.this, "com.sina.weibo"))
                        {// 为真，则手机安装微博
                            startSinaWeiboClient();
                        }
                        else
                        {// 否则打开web页面
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://www.weibo.com/examplestore");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                    catch (Exception ex)
                    {
                        XLog.e(TAG, ex.getMessage());
                    }
                    
                    break;
                
                case R.id.ll_title_layout:
                    finish();
                    break;
            }
        }
    };
    
    @Override
    protected void onAbCreate(Bundle savedInstanceState)
    {
        
        title.setText(getResources().getString(R.string.settings_about_us_title));
        
        ll_title_layout.setOnClickListener(mOnClickListener);
        
        settings_offical_sina_weibo.setOnClickListener(mOnClickListener);
        
        // This view has no ViewInject annotation, so it is looked up by id here before its text is
        // set.
        versionName = (TextView)findViewById(R.id.my_version);
        versionName.setText(Tools.getAppVersion(AboutUsActivity.this));
        // The logo is the icon of this app's own package; if the lookup fails, the bundled
        // drawable in the catch is used instead.
        try
        {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            settings_logo.setBackgroundResource(pi.applicationInfo.icon);
        }
        catch (Exception e)
        {
            settings_logo.setBackgroundResource(R.drawable.icon_dalbelix);
        }        
    }
    
    private void startSinaWeiboClient()
    {
        String pkg = "com.sina.weibo";
        String cls = "com.sina.weibo.MainTabActivity";
        // An explicit component targets one class in that package, so startActivity throws if the
        // installed client lacks it; the caller's catch handles that.
        ComponentName componet = new ComponentName(pkg, cls);
        Intent intent = new Intent();
        intent.setComponent(componet);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // startProfile runs 500 ms later on mHandler, so the profile activity is always started
        // after the main tab activity.
        mHandler.postDelayed(new Runnable()
        {
            
            @Override
            public void run()
            {
                startProfile();
            }
        }, 500);
        
    }
    
    private void startProfile()
    {
        String pkg = "com.sina.weibo";// 官方微博的包名
        String cls = "com.sina.weibo.page.ProfileInfoActivity"; // 程序入口的路径
        ComponentName componet = new ComponentName(pkg, cls);
        Intent intent = new Intent();
        intent.setComponent(componet); // 设置程序的入口
        intent.setData(Uri.parse("sinaweibo://userinfo?uid=1000000001&extparam=100103type=1&cuid=1000000002&q=示例&t=1&sid=t_wap_android&category=1&pos=1_-1&wm=2468_1001"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        startActivity(intent);
    }
    
    /**
     * 方法描述：判断某一应用程序是否存在
     */
    private boolean isAppClientInstalled(Context context, String packageName)
    {
        // The method scans the whole installed package list and compares names ignoring case. It
        // returns true on the first match and false if nothing matches, including when the list is
        // empty.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for(int i = 0; i < pinfo.size(); i++)
        {
            if(pinfo.get(i).packageName.equalsIgnoreCase(packageName)){
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected int getLayoutResID()
    {
        // The layout resource that this activity's views, injected and looked up, are taken from.
        return R.layout.activity_about_us;
    }
    
    @Override
    protected View getLayoutView()
    {
        
        // Returns null, as getMobclickAgentPagerTag below also does.
        return null;
    }
    
    @Override
    protected void registerBroadcast()
    {
        
    }
    
    @Override
    protected void unregisterBroadcast()
    {
        
    }
    
    @Override
    protected String getMobclickAgentPagerTag()
    {
        return null;
    }
    
    @Override
    protected void networkConnectted()
    {
        
    }
    
    @Override
    protected void networkDisconnectted()
    {
        
    }
    
}

/*
 * Static getters and setters over one private SharedPreferences file named by USERSP, each keyed
 * by a constant. Every setter writes with commit, so it blocks until the value is stored. Objects
 * are stored as Gson JSON, with an empty string standing for none. Some keys take a suffix: the
 * app version name, the current date, or a caller-given name. Most setters do nothing on a null
 * context, but a few dereference it directly.
 */
package com.quanoto.szlr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.bean.UserBean;

import java.util.Calendar;

public class UserUtil {

    public static final String USERSP = "usersp";

    public static final String FIRSTLOAD = "firstload";
    public static final String HASXIEYI = "hasxieyi";
    public static final String DAYLIVE = "daylive";
    public static final String FIRSTXIEYI = "firstxieyi";


    /**
     * The key is FIRSTXIEYI plus the current version name from ProjectApp, so each app version
     * keeps its own flag. The context must be non-null here.
     */
    public static void setFirstxieyi(boolean isf,Context context){
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if(preferences!=null){
            SharedPreferences.Editor edit = preferences.edit();
            if(edit!=null){
                edit.putBoolean(FIRSTXIEYI+ ProjectApp.getInstance().getVersionName(),isf);
                edit.commit();
            }
        }
    }

    /**
     * Defaults to true when the current version has no entry, so after a version change this reads
     * true until it is set again.
     */
    public static boolean getFirstxieyi(Context context){
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        boolean isf=preferences.getBoolean(FIRSTXIEYI+ ProjectApp.getInstance().getVersionName(),true);
        return isf;
    }

    /**
     * Does nothing when the context is null.
     */
    public static void setDayLive(boolean isl,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    Calendar c= Calendar.getInstance();
                    // Key is DAYLIVE plus year, zero-based month and day of month joined by "-",
                    // in the default time zone, so each calendar day uses a fresh key.
                    edit.putBoolean(DAYLIVE+c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH)+"-"+c.get(Calendar.DAY_OF_MONTH),isl);
                    edit.commit();
                }
            }
        }
    }

    /**
     * Rebuilds the same date key as setDayLive for today. For the 5th of March the suffix is the
     * year followed by -2-5, because months count from 0. The default is false.
     */
    public static boolean getDayLive(Context context){
        if(context!=null){
            // The Calendar is read on each call, so a flag set on an earlier day is never seen.
            Calendar c= Calendar.getInstance();
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            boolean isl=preferences.getBoolean(DAYLIVE+c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH)+"-"+c.get(Calendar.DAY_OF_MONTH),false);
            return isl;
        }
        return false;
    }

    /**
     * A single key with no version suffix, unlike FIRSTXIEYI.
     */
    public static void setHasXieyi(boolean hasxy,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    edit.putBoolean(HASXIEYI,hasxy);
                    edit.commit();
                }
            }
        }
    }

    /**
     * Returns false both for a null context and for an absent key.
     */
    public static boolean getHasXieyi(Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            boolean has=preferences.getBoolean(HASXIEYI,false);
            return has;
        }
        return false;
    }

    /**
     * Key for a long value. Its getter returns 0 when the value is absent or the context is null.
     */
    public static final String PERCODETIME="percodetime";

    public static void setPercodetime(long time,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    edit.putLong(PERCODETIME,time);
                    edit.commit();
                }
            }
        }
    }

    public static long getPercodetime(Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            return preferences.getLong(PERCODETIME,0);
        }
        return 0;
    }

    /**
     * The context must be non-null, since it is used without a check.
     */
    public static void setFirstload(boolean isfirst,Context context){
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if(preferences!=null){
            SharedPreferences.Editor edit = preferences.edit();
            if(edit!=null){
                edit.putBoolean(FIRSTLOAD,isfirst);
                edit.commit();
            }
        }
    }

    /**
     * Defaults to true until setFirstload stores a value.
     */
    public static boolean getFirstload(Context context){
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        boolean isfirst=preferences.getBoolean(FIRSTLOAD,true);
        return isfirst;
    }

    public static final String USER="user";
    /**
     * A null user stores an empty string instead of removing the key, and getUser then returns
     * null for it.
     */
    public static void setUser(UserBean userBean,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    if(userBean==null){
                        edit.putString(USER, "");
                        edit.commit();
                    }else {
                        // A new Gson instance serialises the bean's fields to a JSON string on
                        // each call.
                        String user=(new Gson()).toJson(userBean);
                        edit.putString(USER, user);
                        edit.commit();
                    }
                }
            }
        }
    }

    public static UserBean getUser(Context context){
        if(context!=null) {
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            String user = preferences.getString(USER, "");
            // A missing or empty stored string returns null without calling Gson.
            if(!StringUtil.isEmpty(user))
                return (new Gson()).fromJson(user, UserBean.class);
            else
                return null;
        }else{
            return null;
        }
    }

    /**
     * Key for a string value whose getter defaults to null. Its setter and getter both need a
     * non-null context.
     */
    public static final String PERERROR="pererror";

    public static void setPererror(String pererror,Context context){
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if(preferences!=null){
            SharedPreferences.Editor edit = preferences.edit();
            if(edit!=null){
                edit.putString(PERERROR,pererror);
                edit.commit();
            }
        }
    }

    public static String getPererror(Context context){
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        String pererror=preferences.getString(PERERROR,null);
        return pererror;
    }


    public static final String DEFAULTFRIEND="defaultfriend";
    /**
     * Follows the same pattern as setUser: null stores an empty string, otherwise the Gson JSON of
     * the friend is stored.
     */
    public static void setDefaultFriend(TbSzlrFriend f,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    if(f==null){
                        edit.putString(DEFAULTFRIEND, "");
                        edit.commit();
                    }else {
                        String friend=(new Gson()).toJson(f);
                        edit.putString(DEFAULTFRIEND, friend);
                        edit.commit();
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null context or an empty entry, otherwise it parses the JSON back into
     * TbSzlrFriend.
     */
    public static TbSzlrFriend getDefaultFriend(Context context){
        if(context!=null) {
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            String friend = preferences.getString(DEFAULTFRIEND, "");
            if(!StringUtil.isEmpty(friend))
                return (new Gson()).fromJson(friend, TbSzlrFriend.class);
            else
                return null;
        }else{
            return null;
        }
    }

    /**
     * Key for a single string path with a default of null.
     */
    public static final String PEIZHIPATH="peizhipath";

    public static void setPeizhiPath(String path,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    edit.putString(PEIZHIPATH,path);
                    edit.commit();
                }
            }
        }
    }

    public static String getPeizhiPath(Context context){
        if(context!=null) {
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            String path = preferences.getString(PEIZHIPATH,null);
            return path;
        }
        return null;
    }

    public static final String XINGXIANGPATH="xingxiangpath";

    /**
     * The key is XINGXIANGPATH followed by name, so a name of "a" uses the key "xingxiangpatha". A
     * null name adds the text "null".
     */
    public static void setXingxiangPath(String path,String name,Context context){
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if(preferences!=null){
                SharedPreferences.Editor edit = preferences.edit();
                if(edit!=null){
                    edit.putString(XINGXIANGPATH+name,path);
                    edit.commit();
                }
            }
        }
    }

    /**
     * Only finds the value when given the same name that was passed to setXingxiangPath. Otherwise
     * it returns null.
     */
    public static String getXingxiangPath(String name,Context context){
        if(context!=null) {
            SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            String path = preferences.getString(XINGXIANGPATH+name,null);
            return path;
        }
        return null;
    }
}

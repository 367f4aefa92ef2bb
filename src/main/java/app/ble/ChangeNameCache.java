/*
 * Keeps an in-memory copy of device names stored in an ObjectBox box, keyed by MAC. saveName
 * deletes the MAC's old entries, stores the new one and reloads the list, so getDisplayName sees
 * the change at once.
 */
package app.ble;

import com.priletro.lib_ble.bean.ChangeNameBean;
import com.priletro.lib_ble.bean.ChangeNameBean_;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存用户修改后的设备名称
 */

public class ChangeNameCache {

    public static List<ChangeNameBean> cachedNames = new ArrayList<ChangeNameBean>();

    public static void reload(io.objectbox.Box<ChangeNameBean> changeNameBox) {
        cachedNames.clear();
        // Loads at most 1000 stored entries (offset 0, limit 1000).
        cachedNames.addAll(changeNameBox.query().build().find(0, 1000));
    }


    /**
     * The first entry whose MAC matches wins; otherwise the given name is returned. mac must not
     * be null.
     */
    public static String getDisplayName(String mac, String name) {
        if (cachedNames != null && cachedNames.size() > 0) {
            for (ChangeNameBean item : cachedNames) {
                if (mac.equals(item.getMac())) {

                    return item.getName();

                }
            }
        }

        return name;
    }

    public static void removeByMac(io.objectbox.Box<ChangeNameBean> changeNameBox, ChangeNameBean nameCache) {
        // Finds up to 100 exact, case-sensitive MAC matches, ordered by id, and removes them in
        // one call.
        List<ChangeNameBean> changeNameBeans = changeNameBox.query()
                .equal(ChangeNameBean_.mac, nameCache.getMac(), QueryBuilder.StringOrder.CASE_SENSITIVE).order(ChangeNameBean_.id).build().find(0, 100);
        if (changeNameBeans != null && changeNameBeans.size() > 0) {
            long[] ids = new long[changeNameBeans.size()];
            for (int i = 0; i < changeNameBeans.size(); i++) {
                ids[i] = changeNameBeans.get(i).id;
            }

            changeNameBox.remove(ids);
        }
    }

    public static void saveName(io.objectbox.Box<ChangeNameBean> changeNameBox, ChangeNameBean cacheName) {
        //在生成之前删除该MAC相关历史
        removeByMac(changeNameBox, cacheName);
        changeNameBox.put(cacheName);

        ChangeNameCache.reload(changeNameBox);
    }


}

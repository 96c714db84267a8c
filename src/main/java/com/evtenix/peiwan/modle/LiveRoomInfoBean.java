package com.evtenix.peiwan.modle;

import android.util.Log;

import com.evtenix.peiwan.manage.SaveData;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomInfoBean extends RoomInfoBean {

    public EvenWheatBean getEvenBean(int id) {
        for (EvenWheatBean data : getEven_wheat()) {
            // id is compared with location minus 2, so id 0 matches the seat at location 2.
            if (id == data.getLocation()-2) {
                return data;
            }
        }
        return null;
    }

    public EvenWheatBean getTopEvenBean() {
        for (EvenWheatBean data : getEven_wheat()) {
            // Location 1 is the top seat; returns null when nobody sits there.
            if (1 == data.getLocation()) {
                return data;
            }
        }
        return null;
    }

    public EvenWheatBean getEvenBean(String id) {
        for (EvenWheatBean data : getEven_wheat()) {
            // equals is called on id, so a null id throws.
            if (id.equals(data.getUser_id())) {
                return data;
            }
        }
        return null;
    }

    public EvenWheatBean findMe() {
        // Prepending "" turns the id into text, so a null id becomes "null".
        for (EvenWheatBean data : getEven_wheat()) if (isMe("" + data.getUser_id())) return data;
        return null;
    }


    /**
     * 查询接收用户信息是否是自己
     */
    public boolean isMe(String user_id) {
        Log.i("语音服务", "isMe: " + user_id + "," + SaveData.getInstance().getId());
        return SaveData.getInstance().getId().equals(user_id);
    }

    /**
     * 获取麦位id对应的位置(从1开始,找不到返回0)
     */
    public int getLocationFromWheat_id(String id) {
        for (int i = 0; i < voice.getWheat_type().size(); i++) {
            if (voice.getWheat_type().get(i).getWheat_id().equals(id)) return i+1;
        }
        return 0;
    }

    /**
     * 获取麦位信息
     */
    public WheatTypeBean getWheatBeanForWID(String wheat_id) {
        for (WheatTypeBean wheatTypeBean : voice.getWheat_type()) {
            if (wheat_id.equals(wheatTypeBean.getWheat_id())) return wheatTypeBean;
        }
        return null;
    }

    /**
     * 获取自己所在麦位的id
     */
    public String getMeWid() {
        EvenWheatBean bean = findMe();
        if (bean != null) {
            // location is 1-based, so location 3 maps to wheat_type index 2.
            return getVoice().getWheat_type().get(bean.getLocation()-1).getWheat_id();
        }
        return "";
    }

    /**
     * 根据uid删除麦位信息
     */
    public void delEvenWheatBeanForUID(String uid) {
        // Matches are collected and removed after the loop, so even_wheat is not changed while it
        // is being iterated.
        List<EvenWheatBean> del = new ArrayList<>();
        String ids = "ids:";
        for (EvenWheatBean data : even_wheat) {
            ids += data.getUser_id() + ",";
            if (data.getUser_id().equals(uid)) {
                del.add(data);
            }
        }
        even_wheat.removeAll(del);
        Log.i("删除", "delEvenWheatBeanForUID: " + del.size() + "" + ids + " del:" + uid);
    }

    /**
     * 根据uid查询当前用户是否已经上麦了
     */
    public boolean isOnMic(String uid) {
        for (EvenWheatBean data : even_wheat) {
            if (data.getUser_id().equals(uid)) return true;
        }
        return false;
    }

    /**
     * 获取某个位置是否是空的
     */
    public boolean postionIsEmpt(String id) {
        for (EvenWheatBean info : even_wheat) {
            // id is compared with location as text, so "3" matches location 3 but "03" does not.
            if (id.equals("" + info.getLocation())) return false;
        }
        return true;
    }

    /**
     * 获取没人的可申请麦位列表
     */
    public List<WheatTypeBean> getApplyEmptList() {
        List<WheatTypeBean> applyList = new ArrayList<>();
        Log.i("getApplyEmptList", "getApplyEmptList: " + voice.getWheat_type());
        for (WheatTypeBean data : voice.getWheat_type()) {
            Log.i("getApplyEmptList", "getApplyEmptList: " + data.getWheat_id() + "," + data.getType());
            // Only type "1" seats qualify, and wheat id "1" is always left out.
            if (postionIsEmpt(data.getWheat_id()) && data.getType().equals("1") && !data.getWheat_id().equals("1")) {
                Log.i("addApplyEmptList", "addApplyEmptList: " + data.getWheat_id() + "," + data.getType());
                applyList.add(data);
            }
        }
        return applyList;
    }

    /**
     * 查询是否是自己的房间
     */
    public boolean isRoomCreater() {
        return getVoice().getUser_id().equals(SaveData.getInstance().getId());
    }

    /**
     * 查询指定用户是否是房主
     */
    public boolean isRoomCreater(String uid) {
        return getVoice().getUser_id().equals(uid);
    }

    /**
     * 获取第一个空麦位的id
     */
    public String getEmptWheatId() {
        // Returns "" when no seat qualifies.
        return getApplyEmptList().size() == 0 ? "" : getApplyEmptList().get(0).getWheat_id();
    }

    public String getWheatIdByPos(int position) {
        // position is 0-based, unlike the 1-based result of getLocationFromWheat_id.
        return voice.getWheat_type().get(position).getWheat_id();
    }

    public String getWidForUid(String uid) {
        for (EvenWheatBean data : even_wheat) {
            if (data.getUser_id().equals(uid))
                return voice.getWheat_type().get(data.getLocation()-1).getWheat_id();
        }
        // Returns null when uid has no seat, whereas getMeWid returns "".
        return null;
    }

    /**
     * 获取指定位置上不是自己的用户
     */
    public EvenWheatBean getLocationUser(int location) {
        for (EvenWheatBean data : even_wheat) {
            // Skips the current user even when they sit at this location.
            if (location == data.location && !isMe(data.getUser_id())) {

                return data;
            }
        }
        return null;
    }


}

package com.zaldevel.agmnexus.ui.user.bean;

import com.zaldevel.agmnexus.utils.SpUtils;

/**
 * The user's profile, kept in SpUtils. sex "1" is male. height and weight are in cm and kg,
 * britishHeight and britishWeight in inches and pounds.
 */
public class UserBean {
    public String nickname = " ";
    public String head = "";
    public String sex = "0";
    public String birthDate = "2021-12-04";
    public String height = "170";
    public String weight = "60";
    public String britishHeight = "68";
    public String britishWeight = "132";

    /** The stored profile. */
    public UserBean getData() {
        UserBean data = new UserBean();
        data.nickname = SpUtils.INSTANCE.getNickname();
        data.head = SpUtils.INSTANCE.getHead();
        data.sex = SpUtils.INSTANCE.getSex();
        data.birthDate = SpUtils.INSTANCE.getBirthday();
        data.height = SpUtils.INSTANCE.getHeight();
        data.weight = SpUtils.INSTANCE.getWeight();
        data.britishHeight = SpUtils.INSTANCE.getBritishHeight();
        data.britishWeight = SpUtils.INSTANCE.getBritishWeight();
        return data;
    }

    /** Stores this profile. */
    public void saveData() {
        SpUtils.INSTANCE.setNickname(nickname);
        SpUtils.INSTANCE.setHead(head);
        SpUtils.INSTANCE.setSex(sex);
        SpUtils.INSTANCE.setBirthday(birthDate);
        SpUtils.INSTANCE.setHeight(height);
        SpUtils.INSTANCE.setWeight(weight);
        SpUtils.INSTANCE.setBritishHeight(britishHeight);
        SpUtils.INSTANCE.setBritishWeight(britishWeight);
    }
}

/*
 * Holds the profile and copies it field by field to and from FitInfoStore. getData returns a new
 * filled instance and leaves its receiver unchanged, while saveData writes the fields of this
 * instance. The field defaults only show in a bean built with new and not filled by getData.
 */
package com.zaldevel.agmnexus.ui.user.bean;

import com.zaldevel.agmnexus.utils.FitInfoStore;

/**
 * The user's profile, kept in FitInfoStore. sex "1" is male. height and weight are in cm and kg,
 * britishHeight and britishWeight in inches and pounds.
 */
public class UserBean {
    public String userId = "";
    public String nickname = " ";
    public String head = "";
    public String sex = "0";
    /**
     * Kept as "yyyy-MM-dd"; the profile pages read the year from its first four characters.
     */
    public String birthDate = "2021-12-04";
    public String height = "170";
    public String weight = "60";
    public String britishHeight = "68";
    public String britishWeight = "132";

    /** The stored profile. */
    public UserBean getData() {
        UserBean data = new UserBean();
        // Unlike the other fields, userId is read through the generic getInfo with the key
        // "USER_ID" and an empty default.
        data.userId = FitInfoStore.INSTANCE.getInfo("USER_ID", "");
        data.nickname = FitInfoStore.INSTANCE.getNickname();
        data.head = FitInfoStore.INSTANCE.getHead();
        data.sex = FitInfoStore.INSTANCE.getSex();
        data.birthDate = FitInfoStore.INSTANCE.getBirthday();
        data.height = FitInfoStore.INSTANCE.getHeight();
        data.weight = FitInfoStore.INSTANCE.getWeight();
        data.britishHeight = FitInfoStore.INSTANCE.getBritishHeight();
        data.britishWeight = FitInfoStore.INSTANCE.getBritishWeight();
        return data;
    }

    /** Stores this profile. */
    public void saveData() {
        FitInfoStore.INSTANCE.setNickname(nickname);
        FitInfoStore.INSTANCE.setHead(head);
        FitInfoStore.INSTANCE.setSex(sex);
        FitInfoStore.INSTANCE.setBirthday(birthDate);
        FitInfoStore.INSTANCE.setHeight(height);
        FitInfoStore.INSTANCE.setWeight(weight);
        FitInfoStore.INSTANCE.setBritishHeight(britishHeight);
        FitInfoStore.INSTANCE.setBritishWeight(britishWeight);
    }
}

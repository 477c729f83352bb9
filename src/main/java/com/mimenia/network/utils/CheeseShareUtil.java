/*
 * Sends a chat message through the Hyphenate EMClient to a chosen friend, then opens ChatActivity
 * with that friend and finishes the calling Activity. The message carries either an image or a
 * custom "card" body. Every method stamps the same sender and receiver attributes, with the
 * sender's nickname, login user id and head image read from Login_File preferences. Custom bodies
 * are told apart only by custom_message_type: 1 for a card, 2 for a dynamic, 3 for both circle
 * invites.
 */
package com.mimenia.network.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.ChatActivity;

import java.util.HashMap;

public class CheeseShareUtil {
    /**
     * friendPhone addresses the message and is the userId passed to ChatActivity, while friendId
     * goes only into the toPhone attribute. The true argument is the sendOriginalImage flag of
     * createImageSendMessage.
     */
    public static void shareCheeseFriendImage(Context context, String friendPhone, String friendHeaderImg, String friendUserName, String friendId, String imageUri) {
        EMMessage message = EMMessage.createImageSendMessage(imageUri, true, friendPhone);
        message.setTo(friendPhone);
        message.setFrom(StaticMembers.MOBILE);
        // The sender profile is read from Login_File on every call, so it reflects whatever values
        // are saved there at share time.
        String name = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "user_nick_name");
        String phone = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "Login_Userid");
        String userImage = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "headImageUrl");
        message.setAttribute("fromNickName", name);
        message.setAttribute("fromPhone", phone);
        message.setAttribute("fromHeaderImage", userImage);
        // sex and objectUserSex are set to the constant "2" here and in every other method,
        // whatever the users' data.
        message.setAttribute("sex", "2");
        message.setAttribute("toHeaderImage", friendHeaderImg);
        message.setAttribute("toNickName", friendUserName);
        message.setAttribute("objectUserSex", "2");
        message.setAttribute("toPhone", friendId);
        // No status callback is attached to the message, so the toast that follows is shown as
        // soon as the send is issued.
        EMClient.getInstance().chatManager().sendMessage(message);
        IToast.show("分享成功");
        // context must be an Activity. After ChatActivity starts, the cast finishes the sharing
        // screen, so going back from the chat skips it.
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", friendPhone));
        ((Activity) context).finish();
    }

    /**
     * Sends a custom body with custom_message_type 1 carrying the card's header, name, type and
     * id. These map keys are the content of the message, so renaming one changes what recipients
     * receive.
     */
    public static void shareCheeseFriendCard(Context context, String friendPhone, String friendHeaderImg, String friendUserName, String friendId, String cardHeaderLogo, String cardName, String cardType, String cardId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("card");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("custom_message_type", "1");
        maps.put("message_card_header", cardHeaderLogo);
        maps.put("message_card_name", cardName);
        maps.put("message_card_type", cardType);
        maps.put("message_card_id", cardId);
        body.setParams(maps);
        message.addBody(body);
        // createSendMessage takes no receiver, so setTo is what addresses this message.
        message.setTo(friendPhone);
        message.setFrom(StaticMembers.MOBILE);
        String name = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "user_nick_name");
        String phone = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "Login_Userid");
        String userImage = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "headImageUrl");
        message.setAttribute("fromNickName", name);
        message.setAttribute("fromPhone", phone);
        message.setAttribute("fromHeaderImage", userImage);
        message.setAttribute("sex", "2");
        message.setAttribute("toHeaderImage", friendHeaderImg);
        message.setAttribute("toNickName", friendUserName);
        message.setAttribute("objectUserSex", "2");
        message.setAttribute("toPhone", friendId);
        EMClient.getInstance().chatManager().sendMessage(message);
        IToast.show("分享成功");
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", friendPhone));
        ((Activity) context).finish();
    }

    /**
     * Uses the same "card" event name as the card share; only custom_message_type 2 and the
     * message_dynamic_* keys distinguish it.
     */
    public static void shareCheeseFriendDynamic(Context context, String friendPhone, String friendHeaderImg, String friendUserName, String friendId, String dynamicImage, String dynamicName, String dynamicType, String dynamicContent, String dynamicId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("card");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("custom_message_type", "2");
        maps.put("message_dynamic_image", dynamicImage);
        maps.put("message_dynamic_name", dynamicName);
        maps.put("message_dynamic_type", dynamicType);
        maps.put("message_dynamic_content", dynamicContent);
        maps.put("message_dynamic_id", dynamicId);
        body.setParams(maps);
        message.addBody(body);
        // Addressed with setTo for the same reason as the card share.
        message.setTo(friendPhone);
        message.setFrom(StaticMembers.MOBILE);
        String name = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "user_nick_name");
        String phone = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "Login_Userid");
        String userImage = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "headImageUrl");
        message.setAttribute("fromNickName", name);
        message.setAttribute("fromPhone", phone);
        message.setAttribute("fromHeaderImage", userImage);
        message.setAttribute("sex", "2");
        message.setAttribute("toHeaderImage", friendHeaderImg);
        message.setAttribute("toNickName", friendUserName);
        message.setAttribute("objectUserSex", "2");
        message.setAttribute("toPhone", friendId);
        EMClient.getInstance().chatManager().sendMessage(message);
        IToast.show("分享成功");
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", friendPhone));
        ((Activity) context).finish();
    }

    /**
     * Sends custom_message_type 3 with message_circle_* keys, where circleIntro is stored under
     * message_circle_content.
     */
    public static void shareCheeseAdminInvite(Context context, String friendPhone, String friendHeaderImg, String friendUserName, String friendId, String circleImage, String circleName, String circleIntro, String circleId, String circleType) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("card");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("custom_message_type", "3");
        maps.put("message_circle_image", circleImage);
        maps.put("message_circle_name", circleName);
        maps.put("message_circle_id", circleId);
        maps.put("message_circle_content", circleIntro);
        maps.put("message_circle_type", circleType);
        body.setParams(maps);
        message.addBody(body);
        message.setTo(friendPhone);
        message.setFrom(StaticMembers.MOBILE);
        String name = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "user_nick_name");
        String phone = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "Login_Userid");
        String userImage = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "headImageUrl");
        message.setAttribute("fromNickName", name);
        message.setAttribute("fromPhone", phone);
        message.setAttribute("fromHeaderImage", userImage);
        message.setAttribute("sex", "2");
        message.setAttribute("toHeaderImage", friendHeaderImg);
        message.setAttribute("toNickName", friendUserName);
        message.setAttribute("objectUserSex", "2");
        message.setAttribute("toPhone", friendId);
        EMClient.getInstance().chatManager().sendMessage(message);
        IToast.show("分享成功");
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", friendPhone));
        ((Activity) context).finish();
    }

    /**
     * Builds exactly the same message as shareCheeseAdminInvite, type 3 included, so the message
     * itself does not record which of the two methods sent it.
     */
    public static void shareCheeseFreeInvite(Context context, String friendPhone, String friendHeaderImg, String friendUserName, String friendId, String circleImage, String circleName, String circleIntro, String circleId, String circleType) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("card");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("custom_message_type", "3");
        maps.put("message_circle_image", circleImage);
        maps.put("message_circle_name", circleName);
        maps.put("message_circle_id", circleId);
        maps.put("message_circle_content", circleIntro);
        maps.put("message_circle_type", circleType);
        body.setParams(maps);
        message.addBody(body);
        message.setTo(friendPhone);
        message.setFrom(StaticMembers.MOBILE);
        String name = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "user_nick_name");
        String phone = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "Login_Userid");
        String userImage = SharedPreferencesUtils.getFromSharedPreferences(context.getApplicationContext(), "Login_File", "headImageUrl");
        message.setAttribute("fromNickName", name);
        message.setAttribute("fromPhone", phone);
        message.setAttribute("fromHeaderImage", userImage);
        message.setAttribute("sex", "2");
        message.setAttribute("toHeaderImage", friendHeaderImg);
        message.setAttribute("toNickName", friendUserName);
        message.setAttribute("objectUserSex", "2");
        message.setAttribute("toPhone", friendId);
        // Sent without a callback, like the other shares, before the toast and navigation.
        EMClient.getInstance().chatManager().sendMessage(message);
        IToast.show("分享成功");
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", friendPhone));
        ((Activity) context).finish();
    }
}

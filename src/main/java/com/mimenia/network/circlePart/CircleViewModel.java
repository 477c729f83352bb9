/*
 * Gives the UI layer the circle feature's server operations as a view model. Each public method
 * takes the caller's arguments and passes them unchanged, in the same order, to the same-named
 * method on the inherited CircleRepository held in mRepository. addCircleMember is the only
 * exception to the naming match. No method validates, converts or stores anything, and all return
 * void, so results never come back through these calls. The class keeps no state of its own, so it
 * imposes no call order beyond what the repository requires.
 */
package com.mimenia.network.circlePart;

import android.app.Application;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.bean.CircleEditEntity;
import com.mimenia.network.bean.CircleMemberEditEntity;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.circlePart.bean.CircleMemberInviteEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.circlePart.bean.CreateCircleEntity;
import com.mimenia.network.circlePart.bean.CreateCircleV2Entity;
import com.mimenia.network.circlePart.bean.CreateTopicEntity;
import com.mimenia.network.circlePart.bean.SubmitCompanyCircleAuthEntity;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;

import java.util.List;

/**
 * Typed on CircleRepository so that mRepository, declared in AbsViewModel, exposes the repository
 * methods called below. Changing the type argument would require the new repository to offer every
 * one of them with matching signatures.
 */
public class CircleViewModel extends AbsViewModel<CircleRepository> {


    /**
     * Passes the Application straight to AbsViewModel and adds no setup of its own.
     */
    public CircleViewModel(Application application) {
        super(application);
    }

    public void getFindFragmentBannerData() {
        mRepository.getFindFragmentBannerData();
    }

    /**
     * The four getOSSuploadToken variants take the same randomCode and differ only in which
     * repository method they reach. Each numbered variant maps to the repository method with the
     * same suffix, so the caller picks the variant.
     */
    public void getOSSuploadToken(String randomCode) {
        mRepository.getOSSuploadToken(randomCode);
    }
    public void getOSSuploadToken2(String randomCode) {
        mRepository.getOSSuploadToken2(randomCode);
    }
    public void getOSSuploadToken3(String randomCode) {
        mRepository.getOSSuploadToken3(randomCode);
    }
    public void getOSSuploadToken4(String randomCode) {
        mRepository.getOSSuploadToken4(randomCode);
    }

    /**
     * page and pageSize are ints here and are not range-checked, so a zero or negative page
     * reaches the repository as given.
     */
    public void searchTagsListByWord(String tag, int page, int pageSize) {
        mRepository.searchTagsListByWord(tag, page, pageSize);
    }

    public void addCircleTag(String tag) {
        mRepository.addCircleTag(tag);
    }

    /**
     * createCircle and createCircleV2 take different request types, CreateCircleEntity and
     * CreateCircleV2Entity, and go to separate repository methods.
     */
    public void createCircle(CreateCircleEntity createCircleEntity) {
        mRepository.createCircle(createCircleEntity);
    }

    public void createCircleV2(CreateCircleV2Entity createCircleV2Entity) {
        mRepository.createCircleV2(createCircleV2Entity);
    }

    public void repeatCheckCircleName(String circleName) {
        mRepository.repeatCheckCircleName(circleName);
    }

    /**
     * The five getCircleDetailsData variants each take one circle id and map one-to-one onto
     * repository methods with the same suffix. Nothing in this class distinguishes them beyond
     * that.
     */
    public void getCircleDetailsData(String id) {
        mRepository.getCircleDetailsData(id);
    }
    public void getCircleDetailsData2(String id) {
        mRepository.getCircleDetailsData2(id);
    }
    public void getCircleDetailsData3(String id) {
        mRepository.getCircleDetailsData3(id);
    }
    public void getCircleDetailsData4(String id) {
        mRepository.getCircleDetailsData4(id);
    }
    public void getCircleDetailsData5(String id) {
        mRepository.getCircleDetailsData5(id);
    }

    /**
     * tagList is forwarded as given; an empty or null list is not filtered here.
     */
    public void updateCircleTags(String circleId, List<TagEntity> tagList) {
        mRepository.updateCircleTags(circleId, tagList);
    }

    public void getCircleVideoBanner(String circleId, String type) {
        mRepository.getCircleVideoBanner(circleId, type);
    }

    public void addCircleBanner(String circleId, String url, String coverUrl, String type) {
        mRepository.addCircleBanner(circleId, url, coverUrl, type);
    }

    public void deleteCircleBanner(String bannerId) {
        mRepository.deleteCircleBanner(bannerId);
    }

    public void getCircleBannerImage(String circleId, String type) {
        mRepository.getCircleBannerImage(circleId, type);
    }

    /**
     * Reuses CreateCircleEntity for editing, with id naming the circle to change.
     */
    public void editCircleInfo(String id, CreateCircleEntity createCircleEntity) {
        mRepository.editCircleInfo(id, createCircleEntity);
    }

    public void getUserInfo(String userId) {
        mRepository.getUserInfo(userId);
    }

    /**
     * Front and reverse OCR are separate calls, each taking the image URL of one side. This class
     * does not sequence them, so the caller decides the order.
     */
    public void ocrIdentityFront(String idCardFrontUrl) {
        mRepository.ocrIdentityFront(idCardFrontUrl);
    }

    public void ocrIdentityReverse(String idCardReverseUrl) {
        mRepository.ocrIdentityReverse(idCardReverseUrl);
    }

    /**
     * Personal real-name auth and submitCompanyCircleAuth below both key on circleId but carry
     * different entity types.
     */
    public void submitPersonalCircleRealNameAuth(String circleId, SubmitRealNameAuthEntity submitCertificationEntity) {
        mRepository.submitPersonalCircleRealNameAuth(circleId, submitCertificationEntity);
    }

    public void ocrDetectionBusinessLicense(String businessLicenseUrl) {
        mRepository.ocrDetectionBusinessLicense(businessLicenseUrl);
    }

    public void submitCompanyCircleAuth(String circleId,SubmitCompanyCircleAuthEntity companyCircleAuthEntity ) {
        mRepository.submitCompanyCircleAuth(circleId,companyCircleAuthEntity);
    }

    /**
     * applyAddCircle has four numbered variants and applyExitCircle has five. Each takes only
     * circleId and forwards to its same-named repository method.
     */
    public void applyAddCircle(String circleId) {
        mRepository.applyAddCircle(circleId);
    }
    public void applyAddCircle2(String circleId) {
        mRepository.applyAddCircle2(circleId);
    }
    public void applyAddCircle3(String circleId) {
        mRepository.applyAddCircle3(circleId);
    }
    public void applyAddCircle4(String circleId) {
        mRepository.applyAddCircle4(circleId);
    }
    public void applyExitCircle(String circleId) {
        mRepository.applyExitCircle(circleId);
    }
    public void applyExitCircle2(String circleId) {
        mRepository.applyExitCircle2(circleId);
    }
    public void applyExitCircle3(String circleId) {
        mRepository.applyExitCircle3(circleId);
    }
    public void applyExitCircle4(String circleId) {
        mRepository.applyExitCircle4(circleId);
    }
    public void applyExitCircle5(String circleId) {
        mRepository.applyExitCircle5(circleId);
    }

    /**
     * Paging values are Strings for the member-list methods, unlike the int paging of
     * searchTagsListByWord or getCircleDynamicStateDate. They are not parsed here, so a
     * non-numeric string reaches the repository unchanged.
     */
    public void getCircleMemberList(String circleId, String page, String pageSize) {
        mRepository.getCircleMemberList(circleId, page, pageSize);
    }
    /**
     * keyword sits second, between circleId and page, and getCircleMemberList3 uses the same
     * order.
     */
    public void getCircleMemberList2(String circleId, String keyword, String page, String pageSize) {
        mRepository.getCircleMemberList2(circleId,keyword,page, pageSize);
    }
    public void getCircleMemberList3(String circleId, String keyword, String page, String pageSize) {
        mRepository.getCircleMemberList3(circleId, keyword, page, pageSize);
    }

    public void getCircleBaseInfo(String circleId) {
        mRepository.getCircleBaseInfo(circleId);
    }

    public void initGetCircleManger(String circleId) {
        mRepository.initGetCircleManger(circleId);
    }

    /**
     * year is an int passed through with no range check.
     */
    public void getYearBillTotal(String circleId, int year) {
        mRepository.getYearBillTotal(circleId, year);
    }

    public void getCircleNotReviewedCount(String circleId) {
        mRepository.getCircleNotReviewedCount(circleId);
    }
    public void getCircleNotReviewedCount2(String circleId) {
        mRepository.getCircleNotReviewedCount2(circleId);
    }

    public void getToAuditMember(String circleId, String page, String pageSize) {
        mRepository.getToAuditMember(circleId, page, pageSize);
    }

    /**
     * auditStatus is a free-form String; this class does not restrict it to any set of values.
     */
    public void dealWithToAuditMember(String memberId, String auditStatus) {
        mRepository.dealWithToAuditMember(memberId, auditStatus);
    }

    /**
     * role is likewise an unrestricted String forwarded with memberId.
     */
    public void setCircleMemberRole(String memberId, String role) {
        mRepository.setCircleMemberRole(memberId, role);
    }

    public void deleteCircleMember(String memberId) {
        mRepository.deleteCircleMember(memberId);
    }

    public void initGetCircleMemberDetails(String memberId) {
        mRepository.initGetCircleMemberDetails(memberId);
    }

    public void editCircleMemberInfo(String memberId,CircleMemberEditEntity circleMemberEditEntity) {
        mRepository.editCircleMemberInfo(memberId,circleMemberEditEntity);
    }

    public void editCircleIntro(String circleId, String introduce) {
        mRepository.editCircleIntro(circleId, introduce);
    }

    /**
     * Unlike the member lists, this paging uses ints.
     */
    public void getCircleDynamicStateDate(String circleId, int page, int pageSize) {
        mRepository.getCircleDynamicStateDate(circleId, page, pageSize);
    }

    /**
     * The follow and unfollow calls each come as a plain and a 2 variant, all keyed by
     * publisherId.
     */
    public void addAttention(String publisherId) {
        mRepository.addAttention(publisherId);
    }
    public void addAttention2(String publisherId) {
        mRepository.addAttention2(publisherId);
    }

    public void cancelAttention(String publisherId) {
        mRepository.cancelAttention(publisherId);
    }
    public void cancelAttention2(String publisherId) {
        mRepository.cancelAttention2(publisherId);
    }

    public void gotoLikeDynamicStateList(String dynamicId) {
        mRepository.gotoLikeDynamicStateList(dynamicId);
    }
    public void gotoLikeDynamicStateList2(String dynamicId) {
        mRepository.gotoLikeDynamicStateList2(dynamicId);
    }

    public void gotoCollectDynamicDetails(String dynamicId) {
        mRepository.gotoCollectDynamicDetails(dynamicId);
    }
    public void gotoCollectDynamicDetails2(String dynamicId) {
        mRepository.gotoCollectDynamicDetails2(dynamicId);
    }

    public void deleteDynamic(String dynamicId) {
        mRepository.deleteDynamic(dynamicId);
    }

    /**
     * Both cancelling and adding a stick need the circle id as well as the dynamic id.
     */
    public void dynamicStickCancel(String circleId, String dynamicId) {
        mRepository.dynamicStickCancel(circleId, dynamicId);
    }

    public void addDynamicStick(String circleId, String dynamicId) {
        mRepository.addDynamicStick(circleId, dynamicId);
    }

    /**
     * Adding a publicity item takes circleId, while editCirclePublicity takes the publicity
     * record's own id.
     */
    public void addCirclePublicity(String circleId,CirclePublicityEntity circlePublicityEntity) {
        mRepository.addCirclePublicity(circleId,circlePublicityEntity);
    }

    public void getCirclePublicityList(String circleId,int page, int pageSize) {
        mRepository.getCirclePublicityList(circleId, page, pageSize);
    }

    public void deletePublicity(String publicityId) {
        mRepository.deletePublicity(publicityId);
    }

    public void editCirclePublicity(String id,CirclePublicityEntity circlePublicityEntity) {
        mRepository.editCirclePublicity(id,circlePublicityEntity);
    }

    public void getCircleFragmentBannerData() {
        mRepository.getCircleFragmentBannerData();
    }

    public void getAddCircleList() {
        mRepository.getAddCircleList();
    }

    public void getRecommendCircleData(int page,int pageSize) {
        mRepository.getRecommendCircleData(page, pageSize);
    }

    public void searchAllCircle(String keyword) {
        mRepository.searchAllCircle(keyword);
    }

    public void getCircleFriends(String circleId,String keyword) {
        mRepository.getCircleFriends(circleId, keyword);
    }

    public void getCircleInvitePhone(String circleId,String phone) {
        mRepository.getCircleInvitePhone(circleId, phone);
    }

    /**
     * This is the only method whose repository target has a different name: it calls
     * addCircleInviteMember. A search for addCircleMember in CircleRepository will therefore not
     * find the matching method.
     */
    public void addCircleMember(String circleId,CircleMemberInviteEntity circleMemberInviteEntity) {
        mRepository.addCircleInviteMember(circleId, circleMemberInviteEntity);
    }

    /**
     * The enable, search-enable and unable jointly-circle lists share one parameter order:
     * circleId, keyword, type, pageNum, pageSize.
     */
    public void getEnableJointlyCircleList(String circleId,String keyword,String type, int pageNum, int pageSize) {
        mRepository.getEnableJointlyCircleList(circleId, keyword, type, pageNum, pageSize);
    }

    public void getSearchEnableJointlyCircleList(String circleId,String keyword,String type, int pageNum, int pageSize) {
        mRepository.getSearchEnableJointlyCircleList(circleId, keyword, type, pageNum, pageSize);
    }

    public void getUnableJointlyCircleList(String circleId,String keyword,String type, int pageNum, int pageSize) {
        mRepository.getUnableJointlyCircleList(circleId, keyword, type, pageNum, pageSize);
    }

    /**
     * circleId and desCircleId are forwarded in that order together with remark. Two String ids in
     * a row means a swapped pair is not caught here.
     */
    public void applyJointlyCircle(String circleId, String desCircleId,String remark) {
        mRepository.applyJointlyCircle(circleId, desCircleId, remark);
    }

    public void getAlreadyJointlyCircle(String circleId, int page, int pageSize) {
        mRepository.getAlreadyJointlyCircle(circleId, page, pageSize);
    }
    public void getAlreadyJointlyCircle2(String circleId, int page, int pageSize) {
        mRepository.getAlreadyJointlyCircle2(circleId, page, pageSize);
    }

    /**
     * coaId and seaId are forwarded in this order, and a swap at a call site is not detected.
     */
    public void relieveCircleJointly(String coaId, String seaId) {
        mRepository.relieveCircleJointly(coaId, seaId);
    }

    public void getTransfer(String circleId,String keyword,String page,String pageSize) {
        mRepository.getTransfer(circleId, keyword, page, pageSize);
    }

    /**
     * The argument order is remark then circleId, the reverse of the circleId-first pattern most
     * methods here follow, so call sites must match it.
     */
    public void addCircleEdit(String remark, String circleId) {
        mRepository.addCircleEdit(remark, circleId);
    }

    /**
     * memberId comes before circleId, again unlike the circleId-first convention.
     */
    public void goTransfer(String memberId, String circleId) {
        mRepository.goTransfer(memberId, circleId);
    }

    public void getCircleBanner(String circleId) {
        mRepository.getCircleBanner(circleId);
    }

    public void createTopic(CreateTopicEntity createTopicEntity) {
        mRepository.createTopic(createTopicEntity);
    }

    public void getFindHotTopic(String page, String pageSize, String type) {
        mRepository.getFindHotTopic(page, pageSize, type);
    }

    /**
     * beforeId is carried along with the int page and pageSize without any change.
     */
    public void getChatTopicList(int page, int pageSize, String beforeId) {
        mRepository.getChatTopicList(page, pageSize, beforeId);
    }

    public void circleEdit(CircleEditEntity circleEditEntity){
        mRepository.circleEdit(circleEditEntity);
    }


    /**
     * fees is a String, so no numeric parsing or validation happens before the repository receives
     * it.
     */
    public void circleFees(String circleId,String fees){
        mRepository.circleFees(circleId,fees);
    }
    /**
     * competence is forwarded as an unchecked String alongside circleId.
     */
    public void editDynamicRule(String circleId,String competence){
        mRepository.editDynamicRule(circleId,competence);
    }

    /**
     * noRenewal and noRenewal1 take the same four String parameters and differ only in their
     * repository target. Here pageIndex plays the role that page plays elsewhere.
     */
    public void noRenewal(String circleId,String keyword,String pageIndex,String pageSize) {
        mRepository.noRenewal(circleId,keyword,pageIndex,pageSize);
    }  public void noRenewal1(String circleId,String keyword,String pageIndex,String pageSize) {
        mRepository.noRenewal1(circleId,keyword,pageIndex,pageSize);
    }

    /**
     * inviteAdmin and inviteAdmin1 both take an invite URL and reach separate repository methods.
     */
    public void inviteAdmin(String inviteUrl) {
        mRepository.inviteAdmin(inviteUrl);
    }
    public void inviteAdmin1(String inviteUrl) {
        mRepository.inviteAdmin1(inviteUrl);
    }

    /**
     * reason is passed unchanged; an empty string is not rejected here.
     */
    public void applyRefund(String circleId, String reason) {
        mRepository.applyRefund(circleId, reason);
    }

    /**
     * switchManagement and switchManagement1 each take one code string. As with every method here,
     * the outcome is not returned to the caller.
     */
    public void switchManagement(String code) {
        mRepository.switchManagement(code);
    }    public void switchManagement1(String code) {
        mRepository.switchManagement1(code);
    }
}

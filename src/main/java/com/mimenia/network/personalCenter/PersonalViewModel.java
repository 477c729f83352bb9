/*
 * Forwards personal-center requests from screens to a PersonalCenterRepository held in
 * mRepository, which it inherits from AbsViewModel. Each public method is one call into the
 * repository with its arguments passed straight through; getUserWorkingCompanyList alone converts
 * its int paging values to Strings first. No method returns a value, so results reach the screens
 * by other routes, as PrivacySettingActivity shows by calling addAttFansControl and separately
 * observing a repository event key. The class declares no fields, so it keeps nothing between
 * calls and imposes no call order of its own.
 */
package com.mimenia.network.personalCenter;

import android.app.Application;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.companyCenter.bean.AddCompanyProductEntity;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.personalCenter.bean.AddAndChangeUserRecordEntity;
import com.mimenia.network.personalCenter.bean.EditUserInfoEntity;
import com.mimenia.network.personalCenter.bean.UserAddEnterpriseEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceEntity;

import java.util.List;

/**
 * The type argument fixes mRepository's type to PersonalCenterRepository, so every call below
 * resolves against that class's methods at compile time.
 */
public class PersonalViewModel extends AbsViewModel<PersonalCenterRepository> {
    /**
     * Passes the Application unchanged to AbsViewModel; nothing else is set up here.
     */
    public PersonalViewModel(Application application) {
        super(application);
    }

    /**
     * Returns nothing and adds no checks, so a null or empty userId goes to the repository as is;
     * this holds for every method in the class.
     */
    public void getPersonalBaseInfo(String userId) {
        mRepository.getPersonalBaseInfo(userId);
    }

    /**
     * getOSSuploadToken through getOSSuploadToken6 share one String parameter but each calls a
     * different repository method, so the method chosen, not the argument, decides which
     * repository path runs.
     */
    public void getOSSuploadToken(String userId) {
        mRepository.getOSSuploadToken(userId);
    }

    public void getOSSuploadToken2(String userId) {
        mRepository.getOSSuploadToken2(userId);
    }

    public void getOSSuploadToken3(String userId) {
        mRepository.getOSSuploadToken3(userId);
    }

    public void getOSSuploadToken4(String userId) {
        mRepository.getOSSuploadToken4(userId);
    }

    public void getOSSuploadToken5(String userId) {
        mRepository.getOSSuploadToken5(userId);
    }

    public void getOSSuploadToken6(String s) {
        mRepository.getOSSuploadToken6(s);
    }

    /**
     * key and bucket are both Strings and are forwarded in that order; swapping them at a call
     * site still compiles.
     */
    public void uploadPersonalHomePageBg(String key,String bucket) {
        mRepository.uploadPersonalHomePageBg(key,bucket);
    }

    public void searchCompanyByName(String userId,String orgName){
        mRepository.searchCompanyByName(userId,orgName);
    }
    /**
     * The entity object itself is forwarded and no copy is made here, so later changes the caller
     * makes to it are not isolated by this class.
     */
    public void addUserEnterpriseCompany(UserAddEnterpriseEntity userAddEnterpriseEntity){
        mRepository.addUserEnterpriseCompany(userAddEnterpriseEntity);
    }
    /**
     * The only conversion in the class: String.valueOf turns the int paging values into text, so
     * pageNum 2 and pageSize 20 arrive as "2" and "20", and a negative page such as -1 arrives as
     * "-1" with no range check.
     */
    public void getUserWorkingCompanyList(String userId,int pageNum,int pageSize){
        mRepository.getUserWorkingCompanyList(userId,String.valueOf(pageNum),String.valueOf(pageSize));
    }

    /**
     * personalId is the first argument and the entity the second, matching the repository's order.
     */
    public void changeUserWorkingCompany(String personalId,UserAddEnterpriseEntity userAddEnterpriseEntity){
        mRepository.changeUserWorkingCompany(personalId,userAddEnterpriseEntity);
    }
    public void deleteUserExperience(String userId){
        mRepository.deleteUserExperience(userId);
    }

    /**
     * deleteUserExperience and deleteUserExperience2 take the same argument type yet reach
     * different repository methods; only the parameter name, userId versus recordId, separates
     * them at the call site.
     */
    public void deleteUserExperience2(String recordId){
        mRepository.deleteUserExperience2(recordId);
    }
    public void editUserPersonalIntro(String provincesInfo){
        mRepository.editUserPersonalIntro(provincesInfo);
    }
    /**
     * Paging stays int here and is passed unconverted, unlike getUserWorkingCompanyList, so any
     * formatting of pageNum and pageSize happens in the repository.
     */
    public void getPersonalDynamicStateDate(int pageNum,int pageSize){
        mRepository.getPersonalDynamicStateDate(pageNum,pageSize);
    }
    public void publishPersonalFeed(Feed dynamicStateEntity){
        mRepository.publishPersonalFeed(dynamicStateEntity);
    }
    public void gotoLikeDynamicState(String dynamicStateId){
        mRepository.gotoLikeDynamicState(dynamicStateId);
    }
    public void getPersonalDynamicStateDetails(String dynamicStateId){
        mRepository.getPersonalDynamicStateDetails(dynamicStateId);
    }
    public void gotoLikeDynamicStateDetails(String dynamicStateId){
        mRepository.gotoLikeDynamicStateDetails(dynamicStateId);
    }
    public void getPersonalDynamicStateComment(String dynamicStateId){
        mRepository.getPersonalDynamicStateComment(dynamicStateId);
    }
    public void addDynamicStateComment(String dynamicStateId,String content){
        mRepository.addDynamicStateComment(dynamicStateId,content);
    }
    public void gotoStickDynamicState(String dynamicStateId){
        mRepository.gotoStickDynamicState(dynamicStateId);
    }
    public void deleteCompanyDynamicState(String dynamicStateId){
        mRepository.deleteCompanyDynamicState(dynamicStateId);
    }
    public void getPersonalAptitudeHonor(String userId){
        mRepository.getPersonalAptitudeHonor(userId);
    }
    /**
     * Same signature as getPersonalAptitudeHonor, but calls the repository's second variant.
     */
    public void getPersonalAptitudeHonor2(String userId){
        mRepository.getPersonalAptitudeHonor2(userId);
    }
    /**
     * userId comes before url; both are Strings, so the caller must keep the order.
     */
    public void addPersonalCredential(String userId,String url){
        mRepository.addPersonalCredential(userId,url);
    }
    public void deletePersonalCerdentials(String userid){
        mRepository.deletePersonalCerdentials(userid);
    }
    /**
     * experType travels between userId and the paging ints, all forwarded without conversion.
     */
    public void getUserExperienceList(String userId,String experType,int pageNum,int pageSize){
        mRepository.getUserExperienceList(userId,experType,pageNum,pageSize);
    }
    public void addUserDimissionRecord(AddAndChangeUserRecordEntity addAndChangeUserRecordEntity){
        mRepository.addUserDimissionRecord(addAndChangeUserRecordEntity);
    }

    /**
     * Takes a UserExperienceEntity, whereas addUserDimissionRecord takes an
     * AddAndChangeUserRecordEntity; the two reach separate repository methods.
     */
    public void addUserDimissionRecordV2(UserExperienceEntity userExperienceEntity){
        mRepository.addUserDimissionRecordV2(userExperienceEntity);
    }
    public void getEducationBgList(String userId){
        mRepository.getEducationBgList(userId);
    }
    public void getUserExperienceDetails(String recordId){
        mRepository.getUserExperienceDetails(recordId);
    }
    public void changeUserEducationCompany(String operateId,AddAndChangeUserRecordEntity addAndChangeUserRecordEntity){
        mRepository.changeUserEducationCompany(operateId,addAndChangeUserRecordEntity);
    }
    /**
     * Pairs with changeUserEducationCompany: both put operateId first, but the two differ in
     * entity type and repository target.
     */
    public void changeUserEducationExperience(String operateId,UserExperienceEntity userExperienceEntity){
        mRepository.changeUserEducationExperience(operateId,userExperienceEntity);
    }
    public void getUserWorkExperienceDetails(String recordId){
        mRepository.getUserWorkExperienceDetails(recordId);

    }
    public void applicationForResignation(String recordId){
        mRepository.applicationForResignation(recordId);
    }
    public void addPersonalProduct(AddCompanyProductEntity addProductEntity){
        mRepository.addPersonalProduct(addProductEntity);
    }
    public void saveEditPersonalProduct(AddCompanyProductEntity addProductEntity){
        mRepository.saveEditPersonalProduct(addProductEntity);
    }
    public void getPersonalProductDetailsInfo(String productId){
        mRepository.getPersonalProductDetailsInfo(productId);
    }
    public void reEditPersonalProduct(String productId,AddCompanyProductEntity productEntity){
        mRepository.reEditPersonalProduct(productId,productEntity);
    }
    /**
     * reEditPersonalProduct and reSaveEditPersonalProduct have identical parameters and differ
     * only in the repository method they call.
     */
    public void reSaveEditPersonalProduct(String productId,AddCompanyProductEntity productEntity){
        mRepository.reSaveEditPersonalProduct(productId,productEntity);
    }
    public void getPersonalIdyProductListData(String userId,String productType,int pageNum,int pageSize){
        mRepository.getPersonalIdyProductListData(userId,productType,pageNum,pageSize);
    }
    public void putawayPersonalProduct(String productId){
        mRepository.putawayPersonalProduct(productId);
    }
    public void soldOutPersonalProduct(String productId){
        mRepository.soldOutPersonalProduct(productId);
    }
    public void deletePersonalProduct(String productId){
        mRepository.deletePersonalProduct(productId);
    }
    public void getFriendsInfoByPhone(String phone){
        mRepository.getFriendsInfoByPhone(phone);
    }
    public void getUserFriendsInfoById(String userId,String editTextFriendPhone){
        mRepository.getUserFriendsInfoById(userId,editTextFriendPhone);
    }

    /**
     * The four Strings keep their order url, feedBackDesc, fileName, fileUrl; a caller that swaps
     * two of them still compiles.
     */
    public void submitFeedback(String url,String feedBackDesc,String fileName,String fileUrl){
        mRepository.submitFeedback(url,feedBackDesc,fileName,fileUrl);
    }
    public void getUserRelationInfo(String userId,String userNumId){
        mRepository.getUserRelationInfo(userId,userNumId);
    }
    public void isCompanyAdmin(String orgId){
        mRepository.isCompanyAdmin(orgId);
    }
    public void deleteDynamicStateComment(String commentId){
        mRepository.deleteDynamicStateComment(commentId);
    }
    public void getUserBaseData(String userTo){
        mRepository.getUserBaseData(userTo);
    }
    /**
     * getUserBaseData2 to getUserBaseData4 each take one String named userPhone and call their own
     * repository method; getUserBaseData takes userTo instead.
     */
    public void getUserBaseData2(String userPhone){
        mRepository.getUserBaseData2(userPhone);
    }
    public void getUserBaseData3(String userPhone){
        mRepository.getUserBaseData3(userPhone);
    }
    public void getUserBaseData4(String userPhone){
        mRepository.getUserBaseData4(userPhone);
    }
    public void addPersonalTag(String tagText){
        mRepository.addPersonalTag(tagText);
    }
    public void getUserTags(String userId){
        mRepository.getUserTags(userId);
    }
    /**
     * The list is passed as the same reference the caller holds.
     */
    public void updateUserTags(List<TagEntity> userTagList){
        mRepository.updateUserTags(userTagList);
    }
    public void searchTagsListByWord(String tagWord,int pageNum, int pageSize){
        mRepository.searchTagsListByWord(tagWord,pageNum,pageSize);
    }
    public void setEditUserInfo(EditUserInfoEntity editUserInfoEntity){
        mRepository.setEditUserInfo(editUserInfoEntity);
    }
    public void setEditUserInfo2(EditUserInfoEntity editUserInfoEntity){
        mRepository.setEditUserInfo2(editUserInfoEntity);
    }
    /**
     * Here and in the three methods after it the paging values are Strings, pagebegin and
     * pagesize, rather than ints, so callers must format them before calling.
     */
    public void getUserWorkExperience(String userFrom, String userTo, String pagebegin, String pagesize){
        mRepository.getUserWorkExperience(userFrom,userTo,pagebegin,pagesize);
    }
    public void getUserWorkExperience2(String userFrom, String userTo, String pagebegin, String pagesize){
        mRepository.getUserWorkExperience2(userFrom,userTo,pagebegin,pagesize);
    }

    public void getUserEduExperience(String userFrom, String userTo, String pagebegin, String pagesize){
        mRepository.getUserEduExperience(userFrom,userTo,pagebegin,pagesize);
    }

    public void getUserEduExperience2(String userFrom, String userTo, String pagebegin, String pagesize){
        mRepository.getUserEduExperience2(userFrom,userTo,pagebegin,pagesize);
    }
    public void  getTradeData(String code){
        mRepository.getTradeData(code);
    }

    public void  getPositionDataList(String id){
        mRepository.getPositionDataList(id);
    }

    public void getAttentionState(String uid,String userId){
        mRepository.getAttentionState(uid,userId);
    }

    /**
     * addAttention and addAttention3 take appuid and userTo; addAttention2 takes only appuid.
     */
    public void addAttention(String appuid,String userTo){
        mRepository.addAttention(appuid,userTo);
    }
    public void addAttention2(String appuid){
        mRepository.addAttention2(appuid);
    }

    public void addAttention3(String appuid,String userTo){
        mRepository.addAttention3(appuid,userTo);
    }

    /**
     * One-argument cancelAttention calls the repository's cancelAttention, while the two-argument
     * overload below calls cancelAttention2, the same target as this class's cancelAttention2.
     */
    public void cancelAttention(String userTo){
        mRepository.cancelAttention(userTo);
    }

    public void cancelAttention3(String userTo){
        mRepository.cancelAttention3(userTo);
    }
    public void cancelAttention2(String userFrom,String userTo){
        mRepository.cancelAttention2(userFrom, userTo);
    }
    /**
     * Same repository call as cancelAttention2 with the same argument order, userFrom then userTo;
     * overload resolution on argument count picks this method over the one-argument form.
     */
    public void cancelAttention(String userFrom,String userTo){
        mRepository.cancelAttention2(userFrom,userTo);
    }
    public void applyExitCircle(String circleUid){
        mRepository.applyExitCircle(circleUid);
    }
    public void applyAddCircle(String circleUid){
        mRepository.applyAddCircle(circleUid);
    }
    public void getCircleListData(String userTo){
        mRepository.getCircleListData(userTo);
    }

    public void  getCircleListData2(String userPhone){
        mRepository.getCircleListData2(userPhone);
    }
    public void getUserInfoDetails(String userTo){
        mRepository.getUserInfoDetails(userTo);
    }

    /**
     * isAdmin is a String, not a boolean, and reaches the repository as given; pageNum and
     * pageSize stay ints.
     */
    public void getUserCircleListData(String appuid,String isAdmin,int pageNum,int pageSize){
        mRepository.getUserCircleListData(appuid,isAdmin,pageNum,pageSize);
    }
    /**
     * getUserCircleListData2 and getUserCircleListData3 replace isAdmin with userFrom but
     * otherwise match getUserCircleListData's shape.
     */
    public void getUserCircleListData2(String appuid,String userFrom,int pageNum,int pageSize){
        mRepository.getUserCircleListData2(appuid,userFrom,pageNum,pageSize);
    }
    public void getUserCircleListData3(String appuid,String userFrom,int pageNum,int pageSize){
        mRepository.getUserCircleListData3(appuid,userFrom,pageNum,pageSize);
    }
    public void saveDraftDynamic(Feed feed){
        mRepository.saveDraftDynamic(feed);
    }
    /**
     * getSaveDraft and deleteDynamicDraft take no draft identifier, so which draft they touch is
     * decided entirely by the repository.
     */
    public void getSaveDraft(){
        mRepository.getSaveDraft();
    }

    public void deleteDynamicDraft(){
        mRepository.deleteDynamicDraft();
    }
    public void deleteDynamic(String id){
        mRepository.deleteDynamic(id);
    }

    public void dynamicStick(String id){
        mRepository.dynamicStick(id);
    }

    public void dynamicStickCancel(String id){
        mRepository.dynamicStickCancel(id);
    }
    public void hideDynamic(String id){
        mRepository.hideDynamic(id);
    }
    public void gotoLikeDynamicStateList(String dynamicId){
        mRepository.gotoLikeDynamicStateList(dynamicId);
    }
    public void gotoLikeDynamicStateList2(String dynamicId){
        mRepository.gotoLikeDynamicStateList2(dynamicId);
    }
    public void gotoCollectDynamicDetails(String dynamicId){
        mRepository.gotoCollectDynamicDetails(dynamicId);
    }
    public void gotoCollectDynamicDetails2(String dynamicId){
        mRepository.gotoCollectDynamicDetails2(dynamicId);
    }
    public void getPersonalDynamicStateVisitor(String userId,int page,int pageSize){
        mRepository.getPersonalDynamicStateVisitor(userId,page,pageSize);
    }
    public void getPersonalDynamicStateVisitor2(String userId,int page,int pageSize){
        mRepository.getPersonalDynamicStateVisitor2(userId,page,pageSize);
    }
    public void getMineCollectList(int page,int pageSize){
        mRepository.getMineCollectList(page,pageSize);
    }
    public void cancelCollectDynamic(String id){
        mRepository.cancelCollectDynamic(id);
    }
    public void publishCircleFeed(Feed feed){
        mRepository.publishCircleFeed(feed);
    }
    /**
     * getFriendsSearch, getFriendsSearch3 and getFriendsSearch2 share one keyWord parameter and
     * differ only in repository target; they are declared out of numeric order.
     */
    public void getFriendsSearch(String keyWord){
        mRepository.getFriendsSearch(keyWord);
    }
    public void getFriendsSearch3(String keyWord){
        mRepository.getFriendsSearch3(keyWord);
    }
    public void getFriendsSearch2(String keyWord){
        mRepository.getFriendsSearch2(keyWord);
    }
    public void getFindFriendsList(){
        mRepository.getFindFriendsList();
    }
    /**
     * Takes no arguments: PrivacySettingActivity calls it on each user change of its switch
     * without passing the new state, so the request carries no on or off value from this class.
     */
    public void addAttFansControl(){
        mRepository.addAttFansControl();
    }
    /**
     * page and pagesize are Strings here, as in getTaFans, unlike the int paging in getBlackList
     * and getUserTradeDetails.
     */
    public void getTaAttention(String appuid,String page,String pagesize){
        mRepository.getTaAttention(appuid,page,pagesize);
    }
    public void getTaFans(String appuid,String page,String pagesize){
        mRepository.getTaFans(appuid,page,pagesize);
    }
    /**
     * The url is a caller-supplied argument rather than fixed in this class, so the same method
     * targets whichever address the caller passes; getTopiclist1 has the same five parameters.
     */
    public void getTopiclist(String url,String appuid,String keyword,String page,String pagesize){
        mRepository.getTopiclist(url,appuid,keyword,page,pagesize);
    }

    public void getTopiclist1(String url,String appuid,String keyword,String page,String pagesize){
        mRepository.getTopiclist1(url,appuid,keyword,page,pagesize);
    }
    public void getBlackList(int page,int pageSize){
        mRepository.getBlackList(page,pageSize);
    }

    public void removeBlackListNumber(String id){
        mRepository.removeBlackListNumber(id);
    }
    /**
     * Takes no arguments, so no user is named at this level.
     */
    public void getUserWalletInfo(){
        mRepository.getUserWalletInfo();
    }
    public void getUserTradeDetails(int page,int pageSize){
        mRepository.getUserTradeDetails(page,pageSize);
    }
}

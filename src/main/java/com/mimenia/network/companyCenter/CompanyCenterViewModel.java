/*
 * View model for the company-center screens. It holds no state and does no checking. Each method
 * passes its arguments to the CompanyCenterRepository method of the same name and returns nothing.
 * Results are not returned to callers. The edit screens in this package call changUserInfoDetials
 * and then read a ReturnResult2 from the repository's EVENT_KEY_USER_INFO_CHANGE event key. Null
 * or empty arguments reach the repository exactly as given.
 */
package com.mimenia.network.companyCenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.companyCenter.bean.AddCompanyProductEntity;
import com.mimenia.network.companyCenter.bean.CreateCompanyHomepageInfoEntity;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;

/**
 * 企业中心 viewModel
 */

public class CompanyCenterViewModel extends AbsViewModel<CompanyCenterRepository> {

    /**
     * The Application is handed to AbsViewModel, which provides mRepository used by every method
     * below.
     */
    public CompanyCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取OSS上传Token
     *
     * @param fileName
     */
    public void getOSSuploadToken5(String fileName) {
        // The three token requests differ only in which repository method runs. The file name is
        // forwarded unchanged.
        mRepository.getOSSuploadToken5(fileName);
    }

    /**
     * 获取OSS上传Token
     *
     * @param fileName
     */
    public void getOSSuploadToken(String fileName) {
        mRepository.getOSSuploadToken(fileName);
    }

    /**
     * 获取OSS上传Token
     *
     * @param fileName
     */
    public void getOSSuploadToken2(String fileName) {
        mRepository.getOSSuploadToken2(fileName);
    }

    /**
     * 获取用户资料信息
     */
     public void getUserInfoDetails() {
        mRepository.getUserInfoDetails();
    }

    /**
     * 修改用户资料信息
     *
     * @param userInfo
     */
    public void changUserInfoDetials(String userInfo) {
        // Takes an already serialized JSON string. The email screen sends {"email":...} and the
        // nickname screen sends {"nickName":...}, so one method serves both edits.
        mRepository.changUserInfoDetials(userInfo);
    }

    /**
     * 创建企业
     *
     * @param companyCreateInfo
     */
     public void createCompany(String companyCreateInfo) {
        // The company details arrive as a single prebuilt string, and any JSON building is the
        // caller's job.
        mRepository.createCompany(companyCreateInfo);
    }

    /**
     * 获取企业基本信息
     *
     * @param companyId
     */
    public void getOrganizationBaseInfo(String companyId) {
        mRepository.getOrganizationBaseInfo(companyId);
    }

    /**
     * 获取企业基本信息
     *
     * @param companyId
     */
    public void getOrganizationBaseInfo2(String companyId) {
        // Same argument as getOrganizationBaseInfo but routed to a separate repository method, so
        // callers choose which one to call.
        mRepository.getOrganizationBaseInfo2(companyId);
    }
    /**
     * 编辑企业基本信息
     *
     * @param companyId
     * @param shopLogo
     * @param enterpriseIntroduce
     */
    public void changCompanyBaseInfo(String companyId, String shopLogo, String enterpriseIntroduce) {
        mRepository.changCompanyBaseInfo(companyId, shopLogo, enterpriseIntroduce);
    }


    /**
     * 保存企业banner封面信息
     *
     * @param companyId
     * @param fileUrl
     * @param coverUrl
     * @param type
     */
     public void addCompanyBanner(String companyId, String fileUrl, String coverUrl, String type) {
        // The four strings, including type, are passed as given with no check of their values.
        mRepository.addCompanyBanner(companyId, fileUrl, coverUrl, type);
    }

    /**
     * 获取企业banner封面信息
     *
     * @param companyId
     * @param type
     */
     public void getCompanyBanner(String companyId, String type) {
        mRepository.getCompanyBanner(companyId, type);
    }

    /**
     * 删除企业banner封面信息
     *
     * @param bannerId
     */
    public void deleteCompanyBanner(String bannerId) {
        mRepository.deleteCompanyBanner(bannerId);
    }


    /**
     * 按类型获取企业banner
     *
     * @param companyId
     * @param type
     */
    public void getCompanyBannerImage(String companyId, String type) {
        // Unlike getCompanyBannerWhole, this narrows the banner request by the type string.
        mRepository.getCompanyBannerImage(companyId, type);
    }

    /**
     * 得到企业banner不分类型整个集合
     *
     * @param companyId
     */
    public void getCompanyBannerWhole(String companyId) {
        mRepository.getCompanyBannerWhole(companyId);
    }

    /**
     * 获取企业员工列表信息
     *
     * @param companyId
     */
    public void getCompanyEmployeeList(String companyId) {
        mRepository.getCompanyEmployeeList(companyId);
    }

    /**
     * 获取指定状态的企业员工列表信息
     *
     * @param companyId
     * @param state
     */
    public void getCompanyEmployeeList2(String companyId,String state) {
        // Adds a state filter to the plain employee-list request for the same company.
        mRepository.getCompanyEmployeeList2(companyId,state);
    }


    /**
     * 创建企业联系方式
     *
     * @param companyId
     */
    public void addCompanyContacts(String companyId, String companyContacts) {
        // The contact data travels as one string alongside the company id.
        mRepository.addCompanyContacts(companyId, companyContacts);
    }

    /**
     * 获取企业联系方式
     *
     * @param companyId
     */
    public void initGetCompanyContacts(String companyId) {
        mRepository.initGetCompanyContacts(companyId);
    }

    /**
     * 新增企业证书资质
     *
     * @param companyId
     */
    public void addCompanyCredential(String companyId, String credentialUrl, String credentialType) {
        // The credential URL and its type are forwarded as separate strings for the given company.
        mRepository.addCompanyCredential(companyId, credentialUrl, credentialType);
    }

    /**
     * 获取企业的资质信息
     *
     * @param companyId
     */
    public void getCompanyAptitude(String companyId) {
        mRepository.getCompanyAptitude(companyId);
    }
    public void getCompanyHonor(String companyId){
        // Same single company-id argument as getCompanyAptitude, sent to a separate repository
        // method.
        mRepository.getCompanyHonor(companyId);
    }

    /**
     * 删除企业的资质信息
     *
     * @param cerdentialsId
     */
    public void deleteCompanyCerdentials(String cerdentialsId) {
        mRepository.deleteCompanyCerdentials(cerdentialsId);
    }



    /**
     * 获取企业联系方式（编辑）
     *
     * @param personnelId
     */
    public void initGetCompanyContactsEdit(String personnelId) {
        mRepository.initGetCompanyContactsEdit(personnelId);
    }



    /**
     * 删除企业联系方式
     *
     * @param contactId 联系方式id
     */
     public void deleteCompanyContacts(String contactId) {
        mRepository.deleteCompanyContacts(contactId);
    }

     /**
     * 发布企业动态
     *
     * @param companyId
     */
    public void publishCompanyFeed(String companyId, Feed feed) {
        // The Feed object is passed by reference, so changes the caller makes before the
        // repository reads it would be seen there.
        mRepository.publishCompanyFeed(companyId, feed);
    }
    /**
     *  企业动态的初始化数据
     *
     * @param companyId 所属企业的id
     * @param keyword 关键字
     * @param page 页码
     * @param pageSize 每页条数
     */
    public void getCompanyDynamicStateDate(String companyId, String keyword, int page, int pageSize) {
        // Paging is by page and pageSize integers sent unchanged, for example page 1 with pageSize
        // 10. The keyword may narrow the list.
        mRepository.getCompanyDynamicStateDate(companyId, keyword, page, pageSize);
    }
    /**
     * 得到企业动态详情页面数据
     *
     * @param dynamicStateId 动态id
     */
    public void getCompanyDynamicStateDetails(String dynamicStateId) {
        mRepository.getCompanyDynamicStateDetails(dynamicStateId);
    }

    /**
     * 企业动态删除动态的操作
     *
     * @param dynamicStateId 动态id
     */
     public void deleteCompanyDynamicState(String dynamicStateId) {
        mRepository.deleteCompanyDynamicState(dynamicStateId);
    }

   /**
     * 企业动态增加评论操作
     *
     * @param dynamicStateId 动态id
     */
     public void addDynamicStateComment(String dynamicStateId, String content) {
        // Takes the comment text plus the id of the post it belongs to.
        mRepository.addDynamicStateComment(dynamicStateId, content);
    }

    /**
     * 企业动态获取评论的列表信息
     *
     * @param dynamicStateId 动态id
     */
     public void getCompanyDynamicStateComment(String dynamicStateId) {
        mRepository.getCompanyDynamicStateComment(dynamicStateId);
    }
    /**
     * 企业动态对贴文进行点赞操作
     *
     * @param dynamicStateId 动态id
     */
     public void gotoLikeDynamicState(String dynamicStateId) {
        mRepository.gotoLikeDynamicState(dynamicStateId);
    }

    /**
     * 企业动态是否点赞
     *
     * @param dynamicStateId 动态id
     */
     public void gotoLikeDynamicStateDetails(String dynamicStateId) {
        mRepository.gotoLikeDynamicStateDetails(dynamicStateId);
    }

    /**
     * 企业动态置顶这条贴文
     *
     * @param dynamicStateId 动态id
     */
     public void gotoStickDynamicState(String dynamicStateId) {
        mRepository.gotoStickDynamicState(dynamicStateId);
    }

   public void deleteDynamicStateComment(String id){
        // Takes a comment id, unlike the post-level methods around it that take the post's id.
        mRepository.deleteDynamicStateComment(id);
   }
    public void getCompanyEmployeeListAC(String companyId,String companyState) {
        // The three AC variants share the (companyId, companyState) signature and differ only in
        // the repository method they reach.
        mRepository.getCompanyEmployeeListAC(companyId,companyState);
    }

    public void getCompanyEmployeeListAC2(String companyId,String companyState) {
        mRepository.getCompanyEmployeeListAC2(companyId,companyState);
    }
    public void getCompanyEmployeeListAC3(String companyId,String companyState) {
        mRepository.getCompanyEmployeeListAC3(companyId,companyState);
    }
    /**
     * 获取企业员工个人信息
     *
     * @param personnelId
     */
    public void getCompanyEmployeeInfo(String personnelId){
        mRepository.getCompanyEmployeeInfo(personnelId);
    }
    /**
     * 删除企业员工
     *
     * @param pid
     */
     public void deleteCompanyEmployee(String pid) {
        mRepository.deleteCompanyEmployee(pid);
    }
    /**
     * 企业回收员工
     *
     * @param pid
     */
    public void recoverCompanyEmployee(String orgId,String pid) {
        // The repository call gets pid first and orgId second, which is the reverse of this
        // method's own parameter order.
        mRepository.recoverCompanyEmployee(pid,orgId);
    }
    /**
     * 拖拽员工重新排序
     *
     * @param idSorts
     */
    public void DragAndSwipeCompanyEmployee(String idSorts) {
        // All new positions travel as one string in idSorts.
        mRepository.DragAndSwipeCompanyEmployee(idSorts);
    }

    /**
     * 统计企业员工信息分类
     *
     * @param orgId
     */
    public void statisticsCompanyEmployeeClassify(String orgId) {
        mRepository.statisticsCompanyEmployeeClassify(orgId);
    }




    /**
     * OCR营业执照识别
     *
     * @param imageUrl
     */
     public void ocrDetectionBusinessLicense(String imageUrl) {
        mRepository.ocrDetectionBusinessLicense(imageUrl);
    }

    /**
     * OCR身份证识别（正面）
     *
     * @param imageUrl
     */
     public void ocrIdentityFront(String imageUrl) {
        mRepository.ocrIdentityFront(imageUrl);
    }

    /**
     * OCR身份证识别（反面）
     *
     * @param imageUrl
     */
    public void ocrIdentityReverse(String imageUrl) {
        mRepository.ocrIdentityReverse(imageUrl);
    }


    /**
     * 发送短信验证码
     *
     * @param phoneNO      手机号码
     * @param equipmentNum
     */
     public void sendSmsVerification(String phoneNO, String equipmentNum){
        // Passes the phone number together with the device identifier.
        mRepository.sendSmsVerification(phoneNO,equipmentNum);
    }

    /**
     * 创建企业主页
     *
     * @param createCompanyHomepageInfo
     */
     public void createCompanyHomepage(CreateCompanyHomepageInfoEntity createCompanyHomepageInfo) {
        // Takes a whole entity object instead of a string; it is handed over without copying here.
        mRepository.createCompanyHomepage(createCompanyHomepageInfo);
    }
    /**
     * 提交实名认证申请
     *
     * @param submitRealNameAuthEntity
     */
    public void submitRealNameAuth(SubmitRealNameAuthEntity submitRealNameAuthEntity) {
        mRepository.submitRealNameAuth(submitRealNameAuthEntity);
    }
    /**
     * 修改企业基本信息
     *
     * @param createCompanyHomepageInfo
     */
     public void changCompanyHomepage(String companyId, CreateCompanyHomepageInfoEntity createCompanyHomepageInfo) {
        // Editing needs the company id in addition to the same entity type used when creating the
        // homepage.
        mRepository.changCompanyHomepage(companyId, createCompanyHomepageInfo);
    }

    /**
     * 初始化部门列表
     *
     * @param companyId 企业id
     */
     public void getCompanyDepartmentList(String companyId) {
        mRepository.getCompanyDepartmentList(companyId);
    }
    /**
     * 新建部门
     *
     * @param companyId 企业id
     */
    public void addCompanyDepartment(String companyId,String departmentName) {
        // Creating a department needs the company id and the new department's name.
        mRepository.addCompanyDepartment(companyId,departmentName);
    }

    /**
     * 删除部门
     *
     * @param pid 部门id
     */
    public void deleteCompanyDepartment(String pid) {
        mRepository.deleteCompanyDepartment(pid);
    }




    /**
     * 编辑企业员工信息
     *
     * @param id                     员工id
     * @param editSaveEmployeeInfo
     */
     public void changeCompanyEmployeeInfo(String id, EditSaveEmployeeInfo editSaveEmployeeInfo) {
        // The employee id selects the record to edit and the entity carries the new values.
        mRepository.changeCompanyEmployeeInfo(id, editSaveEmployeeInfo);
    }

    /**
     * 获取可选择的企业员工列表
     *
     * @param keyword   关键字
     * @param companyId 企业id
     */
     public void getCompanyEmployeeSelectList(String keyword,String companyId) {
        // The keyword comes before the company id here, the reverse of most methods in this class.
        mRepository.getCompanyEmployeeSelectList(keyword,companyId);
    }

    /**
     * 保存企业员工信息
     *
     * @param orgId                     企业id
     * @param editSaveEmployeeInfo
     */
     public void addCompanyEmployee(String orgId, EditSaveEmployeeInfo editSaveEmployeeInfo) {
        // Uses the same entity type as changeCompanyEmployeeInfo, but keyed by the company id
        // instead of an employee id.
        mRepository.addCompanyEmployee(orgId, editSaveEmployeeInfo);
    }

    /**
     * 邀请分账号加入到企业中
     *
     * @param id
     */
     public void incumbencyCertificationCompanyEmployee(String id) {
        mRepository.incumbencyCertificationCompanyEmployee(id);
    }


    /**
     * 新增企业分账号离任申请
     *
     * @param userId   企业员工id
     * @param overTime 离任时间
     */
    public void dimissionEmployeeCompany(String userId,String overTime) {
        // The departure time is sent as a string, with no parsing or format check here.
        mRepository.dimissionEmployeeCompany(userId,overTime);
    }



    /**
     * 通过电话来获得用户好友的信息
     *
     * @param phone
     */
     public void getFriendsInfoByPhone(String phone) {
        mRepository.getFriendsInfoByPhone(phone);
    }


    /**
     * 被邀请员工接受企业的入职邀请
     *
     * @param employeeId
     * @param editSaveEmployeeInfo
     */
     public void sendInviteEmployeeAddCompany(String employeeId, EditSaveEmployeeInfo editSaveEmployeeInfo) {
        // Accepting an invitation sends the employee id and the same employee entity used by add
        // and edit.
        mRepository.sendInviteEmployeeAddCompany(employeeId, editSaveEmployeeInfo);
    }

    /**
     * 商家新建产品填写信息
     *
     * @param addCompanyProductEntity
     */
    public void addCompanyProduct(String companyId,AddCompanyProductEntity addCompanyProductEntity) {
        // New products are keyed by company id, while later edits in reEdit and reSave are keyed
        // by product id.
        mRepository.addCompanyProduct(companyId,addCompanyProductEntity);
    }

    /**
     * 保存用户编辑的产品信息
     *
     * @param addCompanyProductEntity
     */
     public void saveEditCompanyProduct(String companyId,AddCompanyProductEntity addCompanyProductEntity) {
        mRepository.saveEditCompanyProduct(companyId,addCompanyProductEntity);
    }
    /**
     * 得到企业的商品产品列表信息集合
     */
     public void getCompanyProductListData(String companyId,String companyState,int page,int pagesize){
        // The product list is filtered by companyState and paged by page and pagesize, all passed
        // as given.
        mRepository.getCompanyProductListData(companyId,companyState,page,pagesize);
    }
    /**
     * 获取企业的产品信息
     */
     public void getCompanyProductDetailsInfo(String productId){
        mRepository.getCompanyProductDetailsInfo(productId);
    }

    /**
     * 获得编辑产品的数据（编辑产品）
     */
     public void reEditCompanyProduct(String productId,AddCompanyProductEntity cacheEntity){
        // The cache entity goes along with the product id to the repository, and nothing is merged
        // here.
        mRepository.reEditCompanyProduct(productId,cacheEntity);
    }
    /**
     * 再次编辑完成商品进行保存（保存编辑产品）
     */
     public void reSaveEditCompanyProduct(String productId,AddCompanyProductEntity cacheEntity){
        mRepository.reSaveEditCompanyProduct(productId,cacheEntity);
    }

    /**
     * 企业产品删除功能
     *@param productId
     */
     public void deleteCompanyProduct(String productId){
        mRepository.deleteCompanyProduct(productId);
    }
    /**
     * 企业产品发布功能
     *@param shopProductId
     */
     public void companyProductPublish(String shopProductId){
        // Publishing takes a shop product id, whereas putaway, sold-out and delete take a
        // productId.
        mRepository.companyProductPublish(shopProductId);
    }
    /**
     * 企业产品上架功能
     *@param productId
     */
     public void putawayCompanyProduct(String productId){
        mRepository.putawayCompanyProduct(productId);
    }

    /**
     * 企业产品下架功能
     *@param productId
     */
     public void soldOutCompanyProduct(String productId){
        mRepository.soldOutCompanyProduct(productId);
    }

    /**
     * 判断我是否是当前企业或组织的管理员
     *@param sourceId
     */
    public void isCompanyAdmin(String sourceId){
        // Only the source id is sent. The answer comes back through the repository, not as a
        // return value.
        mRepository.isCompanyAdmin(sourceId);
    }
}

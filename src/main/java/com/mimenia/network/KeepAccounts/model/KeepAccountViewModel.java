package com.mimenia.network.KeepAccounts.model;

import android.app.Application;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.KeepAccounts.bean.KeepAccountEntity;

/**
 * Each method forwards its arguments to the repository unchanged and returns nothing. Results
 * arrive only through KeepAccountRepository's event keys.
 */
public class KeepAccountViewModel extends AbsViewModel<KeepAccountRepository> {

    public KeepAccountViewModel(Application application) {
        super(application);
    }

    /**
     * 保存记账账单信息
     */
    public void keepAccount(KeepAccountEntity keepAccountEntity) {
        // Observers listen on KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_BOOK. That
        // key stays null until a repository instance exists.
        mRepository.keepAccount(keepAccountEntity);
    }

    /**
     * 获取未缴费用信息
     * @param circleId
     * @param page
     * @param pageSize
     */
    public void getUnPaymentFeeList(String circleId,int page, int pageSize) {
        // page and pageSize stay ints here. The repository turns them into strings for the
        // request.
        mRepository.getUnPaymentFeeList(circleId,page, pageSize);
    }

    /**
     * 获取月度账单总览
     * @param circleId
     * @param yearMonth
     */
    public void getMonthBillTotal(String circleId,String yearMonth){
        mRepository.getMonthBillTotal(circleId,yearMonth);
    }

    /**
     * 获取月度支出账单列表
     * @param circleId
     * @param yearMonth
     * @param page
     * @param pageSize
     */
    public void getMonthExpendItrueBillList(String circleId,String yearMonth,int page,int pageSize){
        mRepository.getMonthExpendItrueBillList(circleId,yearMonth,page,pageSize);
    }

    /**
     * 获取月度未缴费用列表
     * @param circleId
     * @param yearMonth
     * @param page
     * @param pageSize
     */
    public void getMonthUnreceivedFeeList(String circleId,String yearMonth,int page,int pageSize){
        mRepository.getMonthUnreceivedFeeList(circleId,yearMonth,page,pageSize);
    }

    /**
     * 获取月度已缴欠费列表
     * @param circleId
     * @param yearMonth
     * @param page
     * @param pageSize
     */
    public void getMonthreceivedFeeList(String circleId,String yearMonth,int page,int pageSize){
        mRepository.getMonthreceivedFeeList(circleId,yearMonth,page,pageSize);
    }

    /**
     * 获取月度其他收入列表
     * @param circleId
     * @param yearMonth
     * @param page
     * @param pageSize
     */
    public void getMonthOtherIncome(String circleId,String yearMonth,int page,int pageSize){
        mRepository.getMonthOtherIncome(circleId,yearMonth,page,pageSize);
    }

    /**
     * 删除账单
     * @param billId
     */
    public void deleteExpenditureBill(String billId){
        mRepository.deleteExpenditureBill(billId);
    }

    /**
     * 更新账单
     * @param billId
     * @param keepAccountEntity
     */
    public void updateExpenditureBill(String billId,KeepAccountEntity keepAccountEntity){
        mRepository.updateExpenditureBill(billId,keepAccountEntity);
    }

    /**
     * 获取年度账单数据
     * @param circleId
     * @param year
     */
    public void getYearBillTotal(String circleId,int year){
        // year is passed as an int. The repository converts it to a string before sending.
        mRepository.getYearBillTotal(circleId,year);
    }


}

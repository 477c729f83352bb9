/*
 * Collects four company fields on a form, sends them as a JSON string through the view model, and
 * handles the reply on an event channel. The area field cannot be typed into: tapping it opens a
 * two-level picker built from a bundled JSON asset, and the chosen text becomes the address. The
 * create button validates the form, builds the body and calls createCompany. The reply arrives
 * later in dataObserver, which either opens the new company's homepage and closes this screen or
 * shows the server's message.
 */
package com.mimenia.network.companyCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.bean.CompanyId;
import com.mimenia.network.companyCenter.bean.JsonBean;
import com.mimenia.network.utils.GetJsonDataUtil;
import com.mimenia.network.utils.IToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.androidman.SuperButton;

/**
 * Registers a company from its name, legal person, area ("province-city", picked from
 * assets/province.json) and tax number, then opens the new company's homepage.
 */
public class CreateCompanyActiviyt extends AbsLifecycleActivity<CompanyCenterViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edt_company_name)
    AppCompatEditText edtCompanyName;
    @BindView(R.id.edt_company_legal_person)
    AppCompatEditText edtCompanyLegalPerson;
    @BindView(R.id.edt_company_address)
    TextView edtCompanyAddress;
    @BindView(R.id.edt_company_TFN)
    AppCompatEditText edtCompanyTFN;
    @BindView(R.id.btn_create_company)
    SuperButton btnCreateCompany;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_company;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Nothing is fetched before the form can be used, so the loading layer is switched to its
        // content state at once.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // The back area closes the screen directly, and whatever was entered is not kept.
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        edtCompanyName.setHint("企业名称");
        edtCompanyLegalPerson.setHint("法定代表人");
        // edtCompanyAddress is a plain TextView that only the area picker fills, so this hint is
        // its only text until a choice is made.
        edtCompanyAddress.setHint("所在地区");
        edtCompanyTFN.setHint("纳税人识别号");
        btnCreateCompany.setText("创建企业");
    }

    @Override
    protected void dataObserver() {
        // The reply to createCompany arrives here, keyed by the repository's event constant,
        // rather than as a return value.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_CREAT_COMPANG, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // On success the data is cast to CompanyId and its id is passed as the companyId
                // extra. finish() then removes the form so Back does not return to it.
                startActivity(new Intent(this, CompanyHomepageActivity.class)
                        .putExtra("companyId", ((CompanyId) returnResult.getData()).getId()));
                finish();
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
    }

    /**
     * One handler serves two views: the address field only opens the picker, and everything below
     * is the create button's path.
     */
    @OnClick({R.id.edt_company_address, R.id.btn_create_company})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.edt_company_address) {
            showAreaPicker();
            return;
        }
        String name = edtCompanyName.getText().toString().trim();
        String legalPerson = edtCompanyLegalPerson.getText().toString().trim();
        String address = edtCompanyAddress.getText().toString().trim();
        String taxCode = edtCompanyTFN.getText().toString().trim();
        // All four trimmed values must be non-empty. A name of three spaces, for example, trims to
        // empty, so only the toast shows and no request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(legalPerson) || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(taxCode)) {
            IToast.show("请完善企业信息");
            return;
        }
        try {
            // The body keys are name, legalPerson, address and taxCode, and the address is the
            // picker text in province-city form.
            mViewModel.createCompany(new JSONObject().put("name", name).put("legalPerson", legalPerson)
                    .put("address", address).put("taxCode", taxCode).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showAreaPicker() {
        // The asset is read and parsed again on every tap of the field. A null parse result
        // becomes an empty list, so the loops below run zero times.
        List<JsonBean> parsed = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        List<JsonBean> provinces = parsed != null ? parsed : new ArrayList<>();
        // cities is index-aligned with provinces: cities.get(i) holds the city names of
        // provinces.get(i), which is the nested shape the two-level picker takes.
        List<List<String>> cities = new ArrayList<>();
        for (JsonBean province : provinces) {
            List<String> names = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                names.add(city.getName());
            }
            cities.add(names);
        }
        // options1 is the province index and options2 the city index inside it. Picking the first
        // province and its second city gives that province's picker text, a hyphen, then
        // cities.get(0).get(1).
        OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                edtCompanyAddress.setText(provinces.get(options1).getPickerViewText() + "-" + cities.get(options1).get(options2)))
                .build();
        picker.setPicker(provinces, cities);
        picker.show();
    }
}

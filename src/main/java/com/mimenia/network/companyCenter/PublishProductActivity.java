/*
 * Lets a company member create or edit a product through a banner grid (one video slot plus
 * images), a detail image grid, a title, a price switch and an introduction. Two activity lists
 * back the two adapters. Picked images and videos are uploaded to Alibaba OSS with a token
 * requested at start, and the upload callbacks insert the returned URLs and refresh the grids
 * through the handler. The preview menu and the exit dialog both call addCompanyProduct, which
 * validates the form and asks the view model to create, update or save a draft; dataObserver
 * reacts to those results and, when a product id was passed in, fills the form from the loaded
 * product. Uploads only succeed once the OSS token has arrived.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.adapter.MultipleItemProductBannerQuickAdapter;
import com.mimenia.network.companyCenter.adapter.ProductDetailsImageAdapter;
import com.mimenia.network.companyCenter.bean.AddCompanyProductEntity;
import com.mimenia.network.companyCenter.bean.CompanyProductDetailsEntity;
import com.mimenia.network.companyCenter.bean.ProductBannerInfo;
import com.mimenia.network.companyCenter.bean.ProductBaseInfo;
import com.mimenia.network.companyCenter.fragment.ProductLogoutEditBottomDialogFragment;
import com.mimenia.network.eventbus.OnProductChangeEvent;
import com.mimenia.network.eventbus.OnProductPublishEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.view.FullyGridLayoutManager;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 产品编辑
 */
public class PublishProductActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    /**
     * The activity itself, so the click handlers can cast it to FragmentActivity or
     * AppCompatActivity for the image chooser and the photo viewer.
     */
    private Context context = this;
    @BindView(R.id.rvProductBanner)
    RecyclerView rvProductBanner;

    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    /**
     * addCompanyProduct replaces this with a new instance on every call, so values from an earlier
     * submission that failed validation never carry over.
     */
    private AddCompanyProductEntity addCompanyProductEntity = new AddCompanyProductEntity();
    private MultipleItemProductBannerQuickAdapter multipleItemProductBannerQuickAdapter;
    /**
     * Banner entries: index 0 holds the video slot (file type "3") or the uploaded video ("2"),
     * then images ("1"), then an add tile ("4") while there is room. Both adapter clicks and
     * addCompanyProduct read from this list.
     */
    private List<ProductBannerInfo> productBannerInfos;
    @BindView(R.id.switchProductPrice)
    Switch switchProductPrice;
    TextView tvProductPrice;
    @BindView(R.id.tvProductPriceUnit)
    TextView tvProductPriceUnit;
    @BindView(R.id.edtProductPrice)
    AppCompatEditText edtProductPrice;
    @BindView(R.id.tvProductPriceClose)
    TextView tvProductPriceClose;
    //封面图的角标
    private int coverImageIndex = 100;
    //产品封面图
    private ProductBannerInfo productCoverImage;
    //产品详情图
    private List<ProductBannerInfo> productDetailsImagesList;
    private ProductDetailsImageAdapter productDetailsImageAdapter;
    @BindView(R.id.edtProductTitle)
    AppCompatEditText edtProductTitle;
    private String productId;
    private String companyId;
    private WeakReference<PublishProductActivity> weakReference;//弱引用
    @BindView(R.id.edtProductDetails)
    AppCompatEditText edtProductDetails;
    /**
     * Set together with ossClient by the token observer. Until it arrives, each upload throws
     * while building its request and reports failure.
     */
    private OssToken ossToken;
    private OSSClient ossClient;

    /**
     * Created in a field initializer on the main thread, so refreshes run on the main looper; the
     * banner upload callbacks send REFRESH and the detail upload sends REFRESH_DETAILS after
     * changing their lists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH:
                    setDataNotity();
                    break;
                case REFRESH_DETAILS:
                    setProductDetailsDataNotity();
                    break;
            }
        }
    };

    /**
     * 消息CODE-更新
     */
    private static final int REFRESH = 2000;
    /**
     * 消息CODE-详情更新
     */
    private static final int REFRESH_DETAILS = 2001;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_product;
    }


    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(PublishProductActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // The title-bar back arrow runs the same exit check as the hardware back key in onKeyDown.
        titleBar.getBackLayout().setOnClickListener(v -> {
            LogOutEditProduct();
        });
        // Paired with the unregister in onDestroy; while registered, an OnProductPublishEvent
        // closes this screen.
        EventBus.getDefault().register(this);//订阅
        // The "预览" menu submits the form with type 0, which creates or updates the product and
        // then opens its preview page once the result arrives.
        TextView rightYesTextView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("预览")
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        addCompanyProduct(0);
                    }
                })
                .createText();
        titleBar.addRightView(rightYesTextView);

        // Without companyProductId the screen creates a new product under companyId; with it, the
        // screen loads and edits that product.
        companyId = getIntent().getStringExtra("companyId");
        productId = getIntent().getStringExtra("companyProductId");

        //获取OSStoken
        mViewModel.getOSSuploadToken("04");

        //初始化图片上传
        initProductBannerRecycleView();

        //初始化详情图片上传
        initProductDetailsRecycleView();

        // 详情
        if (!TextUtils.isEmpty(productId)) {
            // The loaded product arrives later in dataObserver and overwrites both lists, so the
            // two grid initialisations above must run before this request.
            mViewModel.getCompanyProductDetailsInfo(productId);
        }
        // Checked asks for a price, which addCompanyProduct then requires; unchecked hides the
        // price field and shows the closed-price text in its place.
        switchProductPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvProductPriceClose.setVisibility(View.GONE);
                    edtProductPrice.setVisibility(View.VISIBLE);
                    tvProductPriceUnit.setTextColor(getResources().getColor(R.color.common_text_red));
                } else {
                    tvProductPriceClose.setVisibility(View.VISIBLE);
                    edtProductPrice.setVisibility(View.GONE);
                    tvProductPriceUnit.setTextColor(Color.parseColor("#80E6404E"));
                }
            }
        });


    }

    /**
     * 发布产品
     */
    private void addCompanyProduct(int type) {
        // Validation order is title, banner media, cover, price (only when the switch is on),
        // detail images; the first failure shows a toast and returns before the view model is
        // called.
        addCompanyProductEntity = new AddCompanyProductEntity();
        //产品名称
        String title = edtProductTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.errorShortToast("产品标题不能为空");
            return;
        } else {
            addCompanyProductEntity.setTitle(title);
        }
        //banner
        List<ProductBannerInfo> mainFiles = new ArrayList<>();
        // Only uploaded media (images "1" and the video "2") are sent, so the "3" slot and "4"
        // tile are dropped. Example: [slot, image, image, tile] gives two main files.
        for (int i = 0; i < productBannerInfos.size(); i++) {
            if (productBannerInfos.get(i).getFileType().equals("1") ||
                    productBannerInfos.get(i).getFileType().equals("2")) {
                mainFiles.add(productBannerInfos.get(i));
            }
        }
        if (mainFiles.size() == 0) {
            ToastUtil.errorShortToast("必须上传一张产品图片");
            return;
        } else {
            addCompanyProductEntity.setMainFiles(mainFiles);
            // With no chosen cover, the first image becomes the cover. Example: [video, tile]
            // gives mainFiles [video], which passes the size check but holds no image, so the
            // second toast stops the submission.
            if (productCoverImage == null) {
                for (int i = 0; i < mainFiles.size(); i++) {
                    if (mainFiles.get(i).getFileType().equals("1")) {
                        addCompanyProductEntity.setCoverImg(mainFiles.get(i).getFileUrl());
                        break;
                    }
                }
                if (addCompanyProductEntity.getCoverImg() == null) {
                    ToastUtil.errorShortToast("必须上传一张产品图片");
                    return;
                }
            } else {
                addCompanyProductEntity.setCoverImg(productCoverImage.getFileUrl());
            }
        }

        //询价开关
        if (!switchProductPrice.isChecked()) {
            addCompanyProductEntity.setInquirySwitch("0");
        } else {
            addCompanyProductEntity.setInquirySwitch("1");
            //价格
            String price = edtProductPrice.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtil.errorShortToast("请输入产品价格");
                return;
            } else {
                addCompanyProductEntity.setPrice(price);
            }
        }

        //详情
        String introduction = edtProductDetails.getText().toString().trim();
        addCompanyProductEntity.setIntroduction(introduction);
        //详情图片
        List<ProductBannerInfo> detailFiles = new ArrayList<>();
        // Only type "1" entries are kept, which drops the add tile; at least one detail image is
        // required.
        for (int i = 0; i < productDetailsImagesList.size(); i++) {
            ProductBannerInfo productBannerInfo = productDetailsImagesList.get(i);
            if (productBannerInfo.getFileType().equals("1")) {
                detailFiles.add(productBannerInfo);//只接受图片
            }
        }
        if (detailFiles.size() == 0) {
            ToastUtil.errorShortToast("必须上传一张产品详情图片");
            return;
        } else {
            addCompanyProductEntity.setDetailFiles(detailFiles);
        }

        addCompanyProductEntity.setContactIds(new ArrayList<>());// 先传个空的

        // Type 0 is the preview path and type 1 the save-draft path from the exit dialog; each
        // creates when productId is empty and updates otherwise. Any other type builds the entity
        // but sends nothing.
        if (type == 0) {//预览
            if (TextUtils.isEmpty(productId)) {
                mViewModel.addCompanyProduct(companyId, addCompanyProductEntity);
            } else {//修改
                mViewModel.reEditCompanyProduct(productId, addCompanyProductEntity);
            }
        } else if (type == 1) {
            if (TextUtils.isEmpty(productId)) {
                mViewModel.saveEditCompanyProduct(companyId, addCompanyProductEntity);
            } else {//修改
                mViewModel.reSaveEditCompanyProduct(productId, addCompanyProductEntity);
            }
        }
    }

    /**
     * 退出编辑
     */
    private void LogOutEditProduct() {
        // An empty title leaves at once; otherwise the dialog offers a draft save or giving up. A
        // draft save runs the full validation, so missing images show a toast and the screen stays
        // open.
        String title = edtProductTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            finish();
        } else {
            ProductLogoutEditBottomDialogFragment.show(getSupportFragmentManager(), new ProductLogoutEditBottomDialogFragment.OnClickItemListener() {
                @Override
                public void onClickSaveDraft() {//保存到草稿箱
                    addCompanyProduct(1);
                }

                @Override
                public void onClickGiveUpEdit() {//放弃编辑-finish()
                    finish();
                }
            });
        }
    }

    /**
     * 初始化产品详情图片
     */
    private void initProductDetailsRecycleView() {
        // Fixed铺满
        rvProductDetails.setHasFixedSize(true);
        // Three columns; nested scrolling is off so the grid does not scroll on its own inside the
        // page.
        rvProductDetails.setNestedScrollingEnabled(false);
        rvProductDetails.setFocusable(false);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProductDetails.setLayoutManager(fullyGridLayoutManager);
        productDetailsImagesList = new ArrayList<>();

        // The grid starts with only the add tile, so the first tap opens the image chooser.
        ProductBannerInfo productBannerInfo4 = new ProductBannerInfo();
        productBannerInfo4.setFileType("4");
        productDetailsImagesList.add(productBannerInfo4);
        //设置适配器
        productDetailsImageAdapter = new ProductDetailsImageAdapter(R.layout.item_company_product_details_image, productDetailsImagesList);
        rvProductDetails.setAdapter(productDetailsImageAdapter);
        productDetailsImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ivDelete) {
                    // Delete is only shown on images, so the trailing add tile stays in place. An
                    // image deleted from a full list (18 images, no tile) puts the add tile back.
                    productDetailsImagesList.remove(i);
                    if (!productDetailsImagesList.get(productDetailsImagesList.size() - 1).getFileType().equals("4")) {
                        ProductBannerInfo productBannerInfo4 = new ProductBannerInfo();
                        productBannerInfo4.setFileType("4");
                        productDetailsImagesList.add(productBannerInfo4);
                    }
                    productDetailsImageAdapter.replaceData(productDetailsImagesList);
                }
            }
        });
        //图片点击
        productDetailsImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The add tile opens the chooser with SELECT_PRODUCT_DETAILS_IMAGE; any other
                // entry opens the viewer over all images.
                ProductBannerInfo productBannerInfo = productDetailsImagesList.get(position);
                if ((!TextUtils.isEmpty(productBannerInfo.getFileType())) && (productBannerInfo.getFileType().equals("4"))) {
                    ImageChooseUtils.imageChoose((FragmentActivity) context, false, SELECT_PRODUCT_DETAILS_IMAGE);
                } else {
                    //查看
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < productDetailsImagesList.size(); i++) {
                        //这里规定只接受了图片
                        if (productDetailsImagesList.get(i).getFileType().equals("1")) {
                            urls.add(productDetailsImagesList.get(i).getFileUrl());
                        }
                    }
                    // The tapped position is passed unchanged as the page, which lines up with
                    // urls while every entry before it is an image.
                    PhotoViewer.INSTANCE.setData(urls)
                            .setCurrentPage(position)
                            .setImgContainer(rvProductDetails)
                            .setShowImageViewInterface((imageView, url) -> Glide.with(context).load(url).into(imageView)).start((AppCompatActivity) context);
                }
            }
        });


        //拖拽排序
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Remembered until onItemDragEnd, which needs both the start and the end position.
                startDrag = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The drag has already moved the adapter's own list; only a list loaded for an
                // existing product is a separate copy that still needs the move.
                if (productDetailsImagesList != productDetailsImageAdapter.getData()) {
                    swap(productDetailsImagesList, startDrag, pos);
                }
            }
        };
        // The callback moves entries inside the adapter; enableDragItem needs this same
        // ItemTouchHelper attached to the grid for dragging to start.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(productDetailsImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvProductDetails);
        // 开启拖拽
        productDetailsImageAdapter.enableDragItem(itemTouchHelper);
        productDetailsImageAdapter.setOnItemDragListener(onItemDragListener);
    }

    /**
     * Moves the entry rather than exchanging two. Example: [a,b,c,d] with pos1 0 and pos2 2
     * removes a to give [b,c,d], then inserts it at 2 to give [b,c,a,d], matching a drag from 0 to
     * 2.
     */
    public void swap(List<ProductBannerInfo> productBannerInfos, int pos1, int pos2) {
        ProductBannerInfo productBannerInfo = productBannerInfos.get(pos1);
        productBannerInfos.remove(pos1);
        productBannerInfos.add(pos2, productBannerInfo);
    }

    @Override
    protected void dataObserver() {
        // On a loaded product, fills the title, rebuilds the banner with the video slot in front,
        // adds the tile when there is room, marks the cover, then rebuilds the detail list and
        // fills the price and the introduction.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                CompanyProductDetailsEntity companyProductDetailsEntity = (CompanyProductDetailsEntity) returnResult.getData();
                //产品标题
                edtProductTitle.setText(companyProductDetailsEntity.getTitle());
                // 产品轮播图-清空先
                productBannerInfos.clear();
                List<ProductBannerInfo> mainFiles = companyProductDetailsEntity.getMainFiles();
                //这里要判断一下-视频位置的不是图片就得添加一个视频加号
                if (mainFiles.get(0).getFileType().equals("1")) {
                    ProductBannerInfo productBannerInfo3 = new ProductBannerInfo();
                    productBannerInfo3.setFileType(String.valueOf(3));
                    productBannerInfos.add(productBannerInfo3);
                }
                productBannerInfos.addAll(mainFiles);
                // The tile is added only below 6 entries; [slot plus 5 images] is already 6 and
                // gets none, matching the cap applied in uploadImage.
                if (productBannerInfos.size() < 6) {//这里规定6张
                    ProductBannerInfo productBannerInfo4 = new ProductBannerInfo();
                    productBannerInfo4.setFileType(String.valueOf(4));
                    productBannerInfos.add(productBannerInfo4);
                }

                // The cover is found by comparing each URL with coverImg; a later match replaces
                // an earlier one, and with no match the previous cover state is kept.
                for (int i = 0; i < productBannerInfos.size(); i++) {
                    if (!TextUtils.isEmpty(productBannerInfos.get(i).getFileUrl()) && productBannerInfos.get(i).getFileUrl().equals(companyProductDetailsEntity.getCoverImg())) {
                        productBannerInfos.get(i).setProductCoverImage(true);
                        coverImageIndex = i;
                        productCoverImage = productBannerInfos.get(i);
                    }
                }
                setDataNotity();
                //产品详情
                // 清空
                productDetailsImagesList.clear();
                // The server's list becomes the detail list, and it gets the add tile only when it
                // holds fewer than 18 entries.
                productDetailsImagesList = companyProductDetailsEntity.getDetailFiles();
                if (productDetailsImagesList.size() < 18) {
                    ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                    productBannerInfo.setFileType("4");
                    productDetailsImagesList.add(productBannerInfo);
                }
                setProductDetailsDataNotity();
                //询价开关
                if (companyProductDetailsEntity.getInquirySwitch().equals("0")) {
                    switchProductPrice.setChecked(false);
                } else if (companyProductDetailsEntity.getInquirySwitch().equals("1")) {
                    switchProductPrice.setChecked(true);
                    edtProductPrice.setText(companyProductDetailsEntity.getPrice());
                }
                edtProductDetails.setText(companyProductDetailsEntity.getIntroduction());
            }
        });
        // A created product opens its preview and stores the new id, so the next preview or draft
        // save updates this product instead of creating another; OnProductChangeEvent is posted
        // for other screens.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_ADD_PRODUCT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ProductBaseInfo productBaseInfo = (ProductBaseInfo) returnResult.getData();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("type", "company_product_details_preview");
                intent.putExtra("companyProductId", productBaseInfo.getId());
                startActivity(intent);
                productId = productBaseInfo.getId();
                EventBus.getDefault().post(new OnProductChangeEvent());
            }
        });
        // An updated product opens the preview for the id already held by the screen.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("type", "company_product_details_preview");
                intent.putExtra("companyProductId", productId);
                startActivity(intent);
                EventBus.getDefault().post(new OnProductChangeEvent());
            }
        });

        // A saved draft, created or updated, shows the server message, posts the change event and
        // closes the editor.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_SAVE_EDIT_PRODUCT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ToastUtil.successShortToast(returnResult.getMessage());
                EventBus.getDefault().post(new OnProductChangeEvent());
                finish();
            }
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS_SAVE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                EventBus.getDefault().post(new OnProductChangeEvent());
                finish();
            }
        });
        // Builds the OSS client from the token; every upload path reads both fields.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }

        });
    }

    /**
     * The back key is consumed after the exit check, so this screen closes only through finish in
     * LogOutEditProduct, its dialog or a result observer.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                LogOutEditProduct();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread and closes the editor when a publish event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductPublishEvent(OnProductPublishEvent onProductPublishEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Written in onItemDragStart and read in onItemDragEnd.
     */
    private int startDrag;

    /**
     * 初始化产品展示图片
     */
    private void initProductBannerRecycleView() {
        // Fixed铺满
        rvProductBanner.setHasFixedSize(true);
        rvProductBanner.setNestedScrollingEnabled(false);
        rvProductBanner.setFocusable(false);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProductBanner.setLayoutManager(fullyGridLayoutManager);
        // The banner starts as [video slot "3", add tile "4"].
        productBannerInfos = new ArrayList<>();
        //默认添加一个视频
        ProductBannerInfo productBannerInfo3 = new ProductBannerInfo();
        productBannerInfo3.setFileType(String.valueOf(3));
        productBannerInfos.add(productBannerInfo3);
        ProductBannerInfo productBannerInfo4 = new ProductBannerInfo();
        productBannerInfo4.setFileType(String.valueOf(4));
        productBannerInfos.add(productBannerInfo4);
        //banner适配器
        multipleItemProductBannerQuickAdapter = new MultipleItemProductBannerQuickAdapter(productBannerInfos);
        rvProductBanner.setAdapter(multipleItemProductBannerQuickAdapter);

        multipleItemProductBannerQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Item type 3 opens the video picker and type 4 the image chooser with request
                // code 21; taps on any other type do nothing.
                ProductBannerInfo productBannerInfo = productBannerInfos.get(position);
                int itemType = productBannerInfo.getItemType();
                switch (itemType) {
                    case 3://视频类型时添加视频
                        selectVideo();
                        break;
                    case 4:
                        ImageChooseUtils.imageChoose((FragmentActivity) context, false, 21);
                        break;
                }
            }
        });
        multipleItemProductBannerQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProductBannerInfo productBannerInfo = productBannerInfos.get(position);
                if (view.getId() == R.id.ivDelete) {
                    // Deleting index 0 removes the video, and a fresh slot takes its place so
                    // index 0 keeps holding the video slot.
                    if (position == 0) {
                        productBannerInfos.remove(0);
                        ProductBannerInfo productBannerInfo3 = new ProductBannerInfo();
                        productBannerInfo3.setFileType(String.valueOf(3));
                        productBannerInfos.add(0, productBannerInfo3);
                    } else {
                        productBannerInfos.remove(position);
                        // An image deleted from a full banner frees a slot, so the add tile comes back.
                        if (!productBannerInfos.get(productBannerInfos.size() - 1).getFileType().equals("4")) {
                            ProductBannerInfo productBannerInfo4 = new ProductBannerInfo();
                            productBannerInfo4.setFileType(String.valueOf(4));
                            productBannerInfos.add(productBannerInfo4);
                        }
                    }
                    // A deleted cover is no longer the cover, and the index follows the cover
                    // to its new position.
                    if (productBannerInfo == productCoverImage) {
                        productCoverImage = null;
                    }
                    coverImageIndex = productBannerInfos.indexOf(productCoverImage);
                    setDataNotity();
                }
                // Makes the tapped entry the only cover. Example: with the cover at 2, tapping 4
                // clears the flag at 2, sets it at 4 and stores coverImageIndex 4.
                if (view.getId() == R.id.cb_select) {
                    if (productCoverImage == null) {//未设置封面图
                        productBannerInfos.get(position).setProductCoverImage(true);
                        productCoverImage = productBannerInfo;
                    } else {
                        productBannerInfos.get(coverImageIndex).setProductCoverImage(false);
                        productBannerInfos.get(position).setProductCoverImage(true);
                        productCoverImage = productBannerInfo;
                    }
                    coverImageIndex = position;
                    setDataNotity();
                }

            }
        });
    }

    /**
     * 视频选择
     */
    private void selectVideo() {
        // Request code PictureConfig.CHOOSE_REQUEST routes the picked video to MyTaskUploadVideo
        // in onActivityResult.
        PictureSelector.create(PublishProductActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)//MULTIPLE多选
                .previewVideo(true)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 选择图片-显示
    private static final int SELECT_PRODUCT_DETAILS_IMAGE = 1010;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST is the video picker, 21 is the banner image picker, and
        // SELECT_PRODUCT_DETAILS_IMAGE is the detail image picker. Only a non-null result is
        // uploaded. The image branches do not check resultCode.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is uploaded; the picker allows exactly one video.
                MyTaskUploadVideo myTask = new MyTaskUploadVideo(selectList.get(0).getPath());
                myTask.execute();
            }
        }
        if (requestCode == 21) {
            if (data != null) {
                // The image chooser returns a PictureBean under "picture_result", whose file path
                // is uploaded.
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                uploadImage(pictureBean.getPath());
            }

        }
        if (requestCode == SELECT_PRODUCT_DETAILS_IMAGE) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                uploadProductDetailsImage(pictureBean.getPath());
            }
        }
    }

    /**
     * 上传产品详情图片
     *
     * @param path 图片路径
     */
    private void uploadProductDetailsImage(String path) {
        // doInBackground returns true as soon as the upload has been started; success is handled
        // later in onSuccess. The error toast shows when starting fails, for example when the OSS
        // token has not arrived yet, and when the upload itself fails, in onFailure.
        new AsyncTask<String, Void, Boolean>() {
            // The object key is the token prefix plus a random UUID and the file's format suffix;
            // the same bucket and key give the public URL on success.
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    String uuid = UUIDUtil.getUUID();
                    String fileName = uuid + OssUtils.getFormatName(path);
                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, path);
                    // 异步上传
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // 上传成功的操作
                            String fullImgUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + fileName);
                            ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                            productBannerInfo.setFileType("1");
                            productBannerInfo.setFileUrl(fullImgUrl);
                            // Runs on the UI thread and inserts before the add tile. Example: 17
                            // images plus the tile make 18; inserting at 17 gives 19, and removing
                            // index 18 drops the tile, leaving 18 images.
                            runOnUiThread(() -> {
                                productDetailsImagesList.add(productDetailsImagesList.size() - 1, productBannerInfo);
                                if (productDetailsImagesList.size() == 19) {
                                    productDetailsImagesList.remove(18);
                                }
                                handler.sendEmptyMessage(REFRESH_DETAILS);
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (!aBoolean) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }


    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) {
        // Same flow as uploadProductDetailsImage but for the banner: true only means the upload
        // was started, and a missing token makes the request construction throw, so onPostExecute
        // shows the error.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    String uuid = UUIDUtil.getUUID();
                    String fileName = uuid + OssUtils.getFormatName(path);
                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, path);
                    // 异步上传
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // 上传成功的操作
                            String fullImgUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + fileName);
                            ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                            productBannerInfo.setFileType("1");
                            productBannerInfo.setFileUrl(fullImgUrl);
                            runOnUiThread(() -> {
                                // Inserts before the add tile. Example: [slot, 4 images, tile] is
                                // 6; inserting at 5 gives 7, and removing index 6 drops the tile,
                                // leaving the slot plus 5 images.
                                productBannerInfos.add(productBannerInfos.size() - 1, productBannerInfo);
                                if (productBannerInfos.size() >= 7) {
                                    productBannerInfos.remove(6);
                                }
                                handler.sendEmptyMessage(REFRESH);
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (!aBoolean) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    /**
     * 刷新数据
     */
    private void setDataNotity() {
        // Called directly by the click handlers and through the handler after uploads.
        multipleItemProductBannerQuickAdapter.replaceData(productBannerInfos);
        multipleItemProductBannerQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新产品详情数据
     */
    private void setProductDetailsDataNotity() {
        productDetailsImageAdapter.replaceData(productDetailsImagesList);
        productDetailsImageAdapter.notifyDataSetChanged();
    }


    /**
     * Uploads one video whose path comes from the constructor rather than from execute's
     * arguments, then puts it into banner index 0.
     */
    private class MyTaskUploadVideo extends AsyncTask<String, Integer, Boolean> {
        private String path;

        public MyTaskUploadVideo(String path) {
            this.path = path;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                String uuid = UUIDUtil.getUUID();
                String fileName = uuid + OssUtils.getFormatName(path);
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, path);

                // 设置上传进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        //更新进度条
                        int current = (int) ((currentSize * 100) / totalSize);
                        publishProgress(current);
                    }
                });
                // 异步上传
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // 上传成功的操作
                        String fullVideoUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + fileName);
                        // An OSS video-snapshot processing query; appended to the video URL, it
                        // gives the cover image URL stored with the video.
                        String snapshot = "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";
                        String fullVideoCoverUrl = fullVideoUrl + snapshot;
                        LogUtil.d("upload", fullVideoUrl);
                        LogUtil.d("upload", fullVideoCoverUrl);
                        runOnUiThread(() -> {
                            // The uploaded video replaces whatever sits at index 0, the slot or an
                            // earlier video, so the banner keeps a single video.
                            productBannerInfos.remove(0);
                            ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                            productBannerInfo.setFileType("2");
                            productBannerInfo.setCoverUrl(fullVideoCoverUrl);
                            productBannerInfo.setFileUrl(fullVideoUrl);
                            productBannerInfos.add(0, productBannerInfo);
                            handler.sendEmptyMessage(REFRESH);
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_video));
                    }
                });

                // True only means the upload was started; its outcome arrives later in onSuccess
                // or onFailure.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Shown only when starting the upload threw, such as before the OSS token has arrived;
            // a failed upload shows its toast in onFailure.
            if (!result) {
                ToastUtil.errorShortToast(R.string.error_upload_video);
            }
        }

        @Override
        protected void onCancelled() {

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

}

/*
 * Lets a user create or re-edit a personal product: a title, a banner grid with a video slot and
 * images, a price switch with a price, an introduction text, and a grid of detail images. Each
 * picked file is uploaded to OSS at once, and its public URL is put into productBannerInfos or
 * productDetailsImagesList, which the two grid adapters display. String file types mark each
 * entry: "1" image, "2" video, "3" the video-picker tile, "4" the add-image tile. An OSS token
 * must arrive through the view model before any upload works. Preview or draft save rebuilds an
 * AddCompanyProductEntity from the form, validates it and calls one of four view-model methods
 * chosen by productId. The observers in dataObserver then open the web preview or close the
 * screen.
 */
package com.mimenia.network.personalCenter;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.mimenia.network.eventbus.OnPersonalProductChangeEvent;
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
 * 发布个人产品
 */

public class PublishPersonalProductActivity extends AbsLifecycleActivity<PersonalViewModel> {
    private Context context = this;
    private WeakReference<PublishPersonalProductActivity> weakReference;
    /**
     * Replaced by a fresh instance at the start of every addPersonalProduct call, so values from a
     * rejected attempt never carry into the next one.
     */
    private AddCompanyProductEntity addCompanyProductEntity = new AddCompanyProductEntity();//添加产品的Entity
    //封面视频或图片
    private List<ProductBannerInfo> productBannerInfos;
    private MultipleItemProductBannerQuickAdapter multipleItemProductBannerQuickAdapter;
    /**
     * Adapter position where the current detail-image drag began; onItemDragEnd reads it to move
     * the entry from here to the drop position.
     */
    private int startDrag;//开始拖拽换取的索引
    /**
     * Banner entry the user ticked as cover, or null; while null, addPersonalProduct falls back to
     * the first banner image as cover.
     */
    private ProductBannerInfo productCoverImage;//产品封面
    /**
     * Both message codes lead to the same full refresh of the two grids; upload callbacks post
     * here after they have changed a list on the UI thread.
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
                    setDataNotity();
                    break;
            }
        }
    };
    /**
     * Message codes for handler: REFRESH is sent after banner uploads, REFRESH_DETAILS after
     * detail-image uploads.
     */
    private static final int REFRESH = 2000;
    private static final int REFRESH_DETAILS = 2001;
    /**
     * Request code for the detail-image chooser, kept apart from banner code 21 so
     * onActivityResult can route each picked image to the right list.
     */
    private static final int SELECT_PRODUCT_DETAILS_IMAGE = 1010;
    /**
     * Id of the product being edited; empty for a new product until the first successful create
     * stores the id returned by the server.
     */
    private String productId;
    /**
     * Position of productCoverImage in productBannerInfos; the starting value is never read,
     * because the select handler reads this index only when productCoverImage is already set, and
     * every path that sets it also sets this index.
     */
    private int coverImageIndex = 100;//产品封面的索引
    /**
     * Both are filled by the OSS token observer; every upload path dereferences them.
     */
    private OSSClient ossClient;
    private OssToken ossToken;
    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @BindView(R.id.tvProductPriceUnit)
    TextView tvProductPriceUnit;
    @BindView(R.id.tvProductPriceClose)
    TextView tvProductPriceClose;
    @BindView(R.id.switchProductPrice)
    Switch switchProductPrice;
    @BindView(R.id.edtProductPrice)
    AppCompatEditText edtProductPrice;
    @BindView(R.id.edtProductTitle)
    AppCompatEditText edtProductTitle;
    //产品详情
    private List<ProductBannerInfo> productDetailsImagesList;
    private ProductDetailsImageAdapter productDetailsImageAdapter;
    //butter knife
    @BindView(R.id.rvProductBanner)
    RecyclerView rvProductBanner;
    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;
    @BindView(R.id.edtProductDetails)
    AppCompatEditText edtProductDetails;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_product;
    }

    private String companyId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // The title bar's back button goes through the same leave dialog as the hardware back key.
        titleBar.getBackLayout().setOnClickListener(v -> {
            LogOutEditProduct();
        });
        // Registered here and unregistered in onDestroy, so onProductPublishEvent can close this
        // screen while it exists.
        EventBus.getDefault().register(this);
        // Adds a text menu on the right of the title bar; tapping it runs the preview path,
        // addPersonalProduct(0).
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("预览").paddingleft(EasyUtil.dip2px(context, 15)).paddingright(EasyUtil.dip2px(context, 15)).menuTextColor(ContextCompat.getColor(this, R.color.common_text_3)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                addPersonalProduct(0);
            }
        }).createText();
        titleBar.addRightView(textView);
        // An empty or missing extra means a new product; a value makes the screen load that
        // product and send updates instead of creates.
        productId = getIntent().getStringExtra("companyProductId");
        // The token is requested at once because every picked file is uploaded immediately and
        // needs ossToken and ossClient.
        mViewModel.getOSSuploadToken5("04");
        // The grids and their lists are built before the details request, because the details
        // observer clears and refills those lists.
        initProductBannerRecycleView();
        initProductDetailsRecycleView();
        if (!TextUtils.isEmpty(productId)) {
            mViewModel.getPersonalProductDetailsInfo(productId);
        }
        // Checked means the product shows a price: the price field replaces the closed-price text
        // and the unit turns red. Unchecked hides the field and gives the unit a translucent
        // color.
        switchProductPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
     * @param editType 0 预览发布，1 保存草稿
     */
    private void addPersonalProduct(int editType) {
        // The checks run in screen order, and each failure shows a toast and returns before any
        // request is sent.
        addCompanyProductEntity = new AddCompanyProductEntity();
        //产品标题
        String productTitle = edtProductTitle.getText().toString().trim();
        if (TextUtils.isEmpty(productTitle)) {
            ToastUtil.errorShortToast("产品标题不能为空");
            return;
        }
        addCompanyProductEntity.setTitle(productTitle);
        // Only real media go into mainFiles: images "1" and the video "2". The video slot "3" and
        // the add tile "4" are dropped. Example: [slot 3, image A, tile 4] yields [A].
        ArrayList<ProductBannerInfo> mainFilesList = new ArrayList<>();
        for (int i = 0; i < productBannerInfos.size(); i++) {
            if (productBannerInfos.get(i).getFileType().equals("1") || productBannerInfos.get(i).getFileType().equals("2")) {
                mainFilesList.add(productBannerInfos.get(i));
            }
        }
        if (mainFilesList.size() != 0) {
            addCompanyProductEntity.setMainFiles(mainFilesList);
            // Without a ticked cover, the first image becomes the cover. A banner holding only a
            // video sets no cover URL here, and the publish is refused.
            if (productCoverImage == null) {
                for (int i = 0; i < mainFilesList.size(); i++) {
                    if (mainFilesList.get(i).getFileType().equals("1")) {
                        addCompanyProductEntity.setCoverImg(mainFilesList.get(i).getFileUrl());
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
        } else {
            ToastUtil.errorShortToast("必须上传一张产品图片");
            return;
        }
        // Unchecked sends inquirySwitch "0" and no price; checked sends "1" and needs a non-empty
        // price string.
        if (!switchProductPrice.isChecked()) {
            addCompanyProductEntity.setInquirySwitch("0");
        } else {
            addCompanyProductEntity.setInquirySwitch("1");
            String price = edtProductPrice.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtil.errorShortToast("请输入产品价格");
                return;
            }
            addCompanyProductEntity.setPrice(price);
        }
        String introduction = edtProductDetails.getText().toString().trim();
        addCompanyProductEntity.setIntroduction(introduction);
        // Only type "1" entries are sent, so the add tile never reaches the server; at least one
        // detail image is required.
        ArrayList<ProductBannerInfo> detailFilesList = new ArrayList<>();
        for (int i = 0; i < productDetailsImagesList.size(); i++) {
            ProductBannerInfo productBannerInfo = productDetailsImagesList.get(i);
            if (productBannerInfo.getFileType().equals("1")) {
                detailFilesList.add(productBannerInfo);
            }
        }
        if (detailFilesList.size() != 0) {
            addCompanyProductEntity.setDetailFiles(detailFilesList);
        } else {
            ToastUtil.errorShortToast("必须上传一张产品详情图片");
            return;
        }
        // Contact ids are always sent as an empty list.
        addCompanyProductEntity.setContactIds(new ArrayList<>());
        // editType 0 previews and 1 saves a draft; an empty productId creates, and a set productId
        // updates that product. Any other editType sends nothing.
        if (editType == 0) {
            if (TextUtils.isEmpty(productId)) {
                mViewModel.addPersonalProduct(addCompanyProductEntity);
            } else {
                mViewModel.reEditPersonalProduct(productId, addCompanyProductEntity);
            }
        } else if (editType == 1) {
            if (TextUtils.isEmpty(productId)) {
                mViewModel.saveEditPersonalProduct(addCompanyProductEntity);
            } else {
                mViewModel.reSaveEditPersonalProduct(productId, addCompanyProductEntity);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Saving a draft runs addPersonalProduct(1), and the screen closes only after the save
     * observer reports success; giving up closes it at once.
     */
    private void LogOutEditProduct() {
        ProductLogoutEditBottomDialogFragment.show(getSupportFragmentManager(), new ProductLogoutEditBottomDialogFragment.OnClickItemListener() {
            @Override
            public void onClickSaveDraft() {
                addPersonalProduct(1);
            }

            @Override
            public void onClickGiveUpEdit() {
                finish();
            }
        });
    }

    /**
     * 初始化产品详情RecycleView
     */
    private void initProductDetailsRecycleView() {
        rvProductDetails.setHasFixedSize(true);
        rvProductDetails.setNestedScrollingEnabled(false);
        rvProductDetails.setFocusable(false);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProductDetails.setLayoutManager(fullyGridLayoutManager);
        // The grid starts with only the add tile "4"; uploads insert their images in front of it.
        productDetailsImagesList = new ArrayList<>();
        ProductBannerInfo productBannerInfoVideo = new ProductBannerInfo();
        productBannerInfoVideo.setFileType("4");
        productDetailsImagesList.add(productBannerInfoVideo);
        productDetailsImageAdapter = new ProductDetailsImageAdapter(R.layout.item_company_product_details_image, productDetailsImagesList);
        rvProductDetails.setAdapter(productDetailsImageAdapter);
        productDetailsImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting drops the entry and appends an add tile if the last entry is not one.
                // Example: eighteen images with no tile become seventeen images plus a tile.
                if (view.getId() == R.id.ivDelete) {
                    productDetailsImagesList.remove(position);
                    // A full list has no add tile; the freed place brings it back.
                    if (!"4".equals(productDetailsImagesList.get(productDetailsImagesList.size() - 1).getFileType())) {
                        ProductBannerInfo addTile = new ProductBannerInfo();
                        addTile.setFileType("4");
                        productDetailsImagesList.add(addTile);
                    }
                    productDetailsImageAdapter.replaceData(productDetailsImagesList);
                }
            }
        });
        productDetailsImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an image opens the viewer over all "1" entries; tapping the add tile
                // opens the chooser under SELECT_PRODUCT_DETAILS_IMAGE.
                ProductBannerInfo productBannerInfo = productDetailsImagesList.get(position);
                if (TextUtils.isEmpty(productBannerInfo.getFileType()) || !productBannerInfo.getFileType().equals("4")) {
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < productDetailsImagesList.size(); i++) {
                        if (productDetailsImagesList.get(i).getFileType().equals("1")) {
                            imageList.add(productDetailsImagesList.get(i).getFileUrl());
                        }
                    }
                    // The viewer uses the detail grid as its image container and loads each URL
                    // with Glide.
                    PhotoViewer.INSTANCE.setData(imageList).setCurrentPage(position).setImgContainer(rvProductDetails).setShowImageViewInterface((imageView, url) -> Glide.with(context).load(url).into(imageView)).start((AppCompatActivity) context);
                } else {
                    ImageChooseUtils.imageChoose(PublishPersonalProductActivity.this, false, SELECT_PRODUCT_DETAILS_IMAGE);
                }
            }
        });
        // Drag reorders the detail grid; only the start and end positions are used, so moving
        // callbacks need no work.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                startDrag = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The adapter already moved its own list while dragging. A list loaded from the
                // server is a separate one, so it is reordered once, when the drag ends, to match
                // the order the user left on screen.
                if (productDetailsImagesList != productDetailsImageAdapter.getData()) {
                    swap(productDetailsImagesList, startDrag, pos);
                }
            }
        };
        // ItemTouchHelper handles the touch gestures, and enableDragItem hands it to the adapter
        // so detail items can be dragged.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(productDetailsImageAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvProductDetails);
        productDetailsImageAdapter.enableDragItem(helper);
        productDetailsImageAdapter.setOnItemDragListener(listener);
    }

    /**
     * Moves one entry rather than exchanging two: the item at startPos is removed and reinserted
     * at endPos. Example: [A,B,C] from 0 to 2 gives [B,C,A]; from 2 to 0 gives [C,A,B].
     */
    public void swap(List<ProductBannerInfo> list, int startPos, int endPos) {
        ProductBannerInfo object = list.get(startPos);
        list.remove(startPos);
        list.add(endPos, object);
    }

    @Override
    protected void dataObserver() {
        // Fills the form from a loaded product: title, banner, cover tick, detail grid, price
        // switch and introduction, in that order.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_PRODUCT_DETAILS, ReturnResult.class).observe(this, (Observer<ReturnResult<CompanyProductDetailsEntity>>) it -> {
            if (it.isSuccess()) {
                CompanyProductDetailsEntity companyProductDetailsEntity = it.getData();
                edtProductTitle.setText(companyProductDetailsEntity.getTitle());
                productBannerInfos.clear();
                List<ProductBannerInfo> mainFilesList = companyProductDetailsEntity.getMainFiles();
                // When the first main file is an image there is no video, so the video slot "3" is
                // put first to keep position 0 for a video. Example: three images give [3, I1, I2,
                // I3, 4].
                if (mainFilesList.get(0).getFileType().equals("1")) {
                    ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                    productBannerInfo.setFileType(String.valueOf(3));
                    productBannerInfos.add(productBannerInfo);
                }
                productBannerInfos.addAll(mainFilesList);
                // An add tile is appended only below six entries, the same cap uploadImage keeps;
                // a slot or video plus five images leaves no tile.
                if (productBannerInfos.size() < 6) {
                    ProductBannerInfo lastProductBannerInfo = new ProductBannerInfo();
                    lastProductBannerInfo.setFileType(String.valueOf(4));
                    productBannerInfos.add(lastProductBannerInfo);
                }
                for (int i = 0; i < productBannerInfos.size(); i++) {
                    // The entry whose URL equals the product's cover is ticked and its position
                    // stored; tiles have no URL and never match. If two entries share the URL, the
                    // later one ends as cover.
                    if (!TextUtils.isEmpty(productBannerInfos.get(i).getFileUrl()) && productBannerInfos.get(i).getFileUrl().equals(companyProductDetailsEntity.getCoverImg())) {
                        productBannerInfos.get(i).setProductCoverImage(true);
                        coverImageIndex = i;
                        productCoverImage = productBannerInfos.get(i);
                    }
                }
                setDataNotity();
                // The old list is emptied and the field then holds the server's detail list, a
                // different object from the one the adapter was built with; onItemDragEnd relies
                // on that difference.
                productDetailsImagesList.clear();
                productDetailsImagesList = companyProductDetailsEntity.getDetailFiles();
                // Below eighteen images an add tile is appended, matching the cap that
                // uploadProductDetailsImage keeps.
                if (productDetailsImagesList.size() < 18) {
                    ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                    productBannerInfo.setFileType("4");
                    productDetailsImagesList.add(productBannerInfo);
                }
                setProductDetailsDataNotity();
                // Values other than "0" and "1" leave the switch as it was; the price is filled
                // only when the switch is on.
                if (companyProductDetailsEntity.getInquirySwitch().equals("0")) {
                    switchProductPrice.setChecked(false);
                } else if (companyProductDetailsEntity.getInquirySwitch().equals("1")) {
                    switchProductPrice.setChecked(true);
                    edtProductPrice.setText(companyProductDetailsEntity.getPrice());
                }
                edtProductDetails.setText(companyProductDetailsEntity.getIntroduction());
            }
        });
        //个人中心添加产品
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_PRODUCT, ReturnResult.class).observe(this, (Observer<ReturnResult<ProductBaseInfo>>) productBaseInfo -> {
            // After a create, the web preview opens for the new product and
            // OnPersonalProductChangeEvent tells other screens that the product list changed.
            if (productBaseInfo.isSuccess()) {
                ProductBaseInfo productBaseInfo1 = productBaseInfo.getData();
                Intent i = new Intent(context, WebViewActivity.class);
                i.putExtra("type", "company_product_details_preview");
                i.putExtra("companyProductId", productBaseInfo1.getId());
                startActivity(i);
                // Keeping the id makes later preview and save calls update this product instead of
                // creating a second one.
                productId = productBaseInfo1.getId();
                EventBus.getDefault().post(new OnPersonalProductChangeEvent());
            }
        });
        //个人中心修改产品详情预览
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS, ReturnResult2.class).observe(this, (Observer<ReturnResult2<Object>>) it -> {
            // An update of an existing product carries no data back, so the preview opens with the
            // stored productId.
            if (it.isSuccess()) {
                Intent i = new Intent(context, WebViewActivity.class);
                i.putExtra("type", "company_product_details_preview");
                i.putExtra("companyProductId", productId);
                startActivity(i);
                EventBus.getDefault().post(new OnPersonalProductChangeEvent());
            }
        });
        //个人中心保存
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_SAVE_EDIT_PRODUC, ReturnResult.class).observe(this, (Observer<ReturnResult<Object>>) it -> {
            // Both draft saves show the server message, announce the change and close the editor;
            // a failed result leaves the screen open.
            if (it.isSuccess()) {
                ToastUtil.successShortToast(it.getMessage());
                EventBus.getDefault().post(new OnPersonalProductChangeEvent());
                finish();
            }
        });
        //个人中心再次保存
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS_SAVE, ReturnResult2.class).observe(this, (Observer<ReturnResult2<Object>>) it -> {
            if (it.isSuccess()) {
                ToastUtil.successShortToast(it.getMessage());
                EventBus.getDefault().post(new OnPersonalProductChangeEvent());
                finish();
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_5, ReturnResult.class).observe(this, (Observer<ReturnResult<OssToken>>) returnResult -> {
            // Until this succeeds, ossToken and ossClient stay null, and any upload throws inside
            // its try block and shows the upload error.
            if (returnResult.isSuccess()) {
                ossToken = returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the leave dialog can offer a draft save; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogOutEditProduct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 接收EventBus数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductPublishEvent(OnProductPublishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化产品banner圖
     */
    private void initProductBannerRecycleView() {
        rvProductBanner.setHasFixedSize(true);
        rvProductBanner.setNestedScrollingEnabled(false);
        rvProductBanner.setFocusable(false);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProductBanner.setLayoutManager(fullyGridLayoutManager);
        // The banner starts as [video slot "3", add tile "4"]; position 0 is kept for the video,
        // and images are inserted before the add tile.
        productBannerInfos = new ArrayList<>();
        ProductBannerInfo productBannerInfo = new ProductBannerInfo();
        productBannerInfo.setFileType(String.valueOf(3));
        productBannerInfos.add(productBannerInfo);
        ProductBannerInfo productBannerInfo1 = new ProductBannerInfo();
        productBannerInfo1.setFileType(String.valueOf(4));
        productBannerInfos.add(productBannerInfo1);
        multipleItemProductBannerQuickAdapter = new MultipleItemProductBannerQuickAdapter(productBannerInfos);
        rvProductBanner.setAdapter(multipleItemProductBannerQuickAdapter);
        multipleItemProductBannerQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on getItemType(), not the fileType string. Case 4 picks an image with
                // request code 21, and case 3 picks a video with request code
                // PictureConfig.CHOOSE_REQUEST.
                switch (productBannerInfos.get(position).getItemType()) {
                    case 4:
                        ImageChooseUtils.imageChoose(PublishPersonalProductActivity.this, false, 21);
                        break;
                    case 3:
                        selectVideo();
                        break;
                }
            }
        });
        multipleItemProductBannerQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before any removal, so the cover check below still sees the deleted entry.
                ProductBannerInfo productBannerInfo = productBannerInfos.get(position);
                if (view.getId() == R.id.ivDelete) {
                    // Deleting at position 0 clears the video by putting back an empty video slot,
                    // so position 0 stays reserved; other positions hold images.
                    if (position == 0) {
                        productBannerInfos.remove(0);
                        ProductBannerInfo productBannerInfo1 = new ProductBannerInfo();
                        productBannerInfo1.setFileType(String.valueOf(3));
                        productBannerInfos.add(0, productBannerInfo1);
                    } else {
                        productBannerInfos.remove(position);
                        // A full banner has no add tile; the freed place brings it back.
                        if (!"4".equals(productBannerInfos.get(productBannerInfos.size() - 1).getFileType())) {
                            ProductBannerInfo addTile = new ProductBannerInfo();
                            addTile.setFileType(String.valueOf(4));
                            productBannerInfos.add(addTile);
                        }
                    }
                    // A deleted cover is no longer the cover, and the index follows the cover
                    // to its new position.
                    if (productBannerInfo == productCoverImage) {
                        productCoverImage = null;
                    }
                    // When the deleted entry was the cover, indexOf(null) gives -1; that value is
                    // not read, because the select handler checks productCoverImage first.
                    coverImageIndex = productBannerInfos.indexOf(productCoverImage);
                    setDataNotity();
                }
                // Ticking a cover unticks the previous one at coverImageIndex, ticks this entry
                // and stores its position.
                if (view.getId() == R.id.cb_select) {
                    if (productCoverImage == null) {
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

    @Override
    protected int getScreenMode() {
        return 0;
    }

    //选择視頻
    private void selectVideo() {
        // Request code PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //获取選擇的視頻和照片地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The video request needs RESULT_OK and reads LocalMedia results, while codes 21 and
        // SELECT_PRODUCT_DETAILS_IMAGE read a PictureBean under "picture_result" and check only
        // that data is present.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum and minSelectNum are both 1, so the first item is the one
                    // picked video.
                    new MyTaskUploadVideo(videoList.get(0).getPath()).execute();
                    break;
            }
        }
        if (requestCode == 21 && data != null) {
            String imgPath = ((PictureBean) data.getParcelableExtra("picture_result")).getPath();
            uploadImage(imgPath);
        }
        if (requestCode == SELECT_PRODUCT_DETAILS_IMAGE && data != null) {
            String imgPath = ((PictureBean) data.getParcelableExtra("picture_result")).getPath();
            uploadProductDetailsImage(imgPath);
        }
    }

    /**
     * Uploads one detail image under a fresh UUID name with the path's format suffix. A true
     * result only means the request was queued. A failed upload reaches onFailure, which shows
     * the upload error and leaves the list unchanged.
     */
    private void uploadProductDetailsImage(final String path) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // The object key is the token prefix plus a UUID and the file's format suffix;
                    // onSuccess builds the public URL from the same key.
                    String saveName = UUIDUtil.getUUID()
                            + OssUtils.getFormatName(path);
                    /**
                     * 1 每次动态生成图片名称 防止覆盖原有图片
                     */
                    PutObjectRequest request = new PutObjectRequest(
                            ossToken.getBucketName(), ossToken.getPrefix()
                            + saveName, path);
                    ossClient
                            .asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest oSSRequest, PutObjectResult oSSResult) {
                                    // 图片的地址
                                    String url = ossClient
                                            .presignPublicObjectURL(
                                                    ossToken.getBucketName(),
                                                    ossToken.getPrefix() + saveName);
                                    ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                                    productBannerInfo.setFileType("1");
                                    productBannerInfo.setFileUrl(url);
                                    // The list is changed on the UI thread, where the adapters
                                    // read it, and the refresh is then sent through handler.
                                    runOnUiThread(() -> {
                                        // Inserted before the last entry, the add tile. Example:
                                        // seventeen images plus the tile are 18 entries; the
                                        // insert makes 19, and index 18, the tile, is removed,
                                        // leaving eighteen images and no add tile.
                                        productDetailsImagesList.add(productDetailsImagesList.size() - 1, productBannerInfo);
                                        if (productDetailsImagesList.size() == 19) {
                                            productDetailsImagesList.remove(18);
                                        }
                                        handler.sendEmptyMessage(REFRESH_DETAILS);
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request,
                                                      ClientException clientExcepion, ServiceException serviceException) {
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
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (!result) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    /**
     * Uploads one banner image to OSS under a new UUID name and, on success, inserts its public
     * URL before the add tile. A missing token or client throws inside the try and shows the
     * upload error.
     */
    private void uploadImage(final String path) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    String saveName = UUIDUtil.getUUID()
                            + OssUtils.getFormatName(path);
                    /**
                     * 1 每次动态生成图片名称 防止覆盖原有图片
                     */
                    PutObjectRequest request = new PutObjectRequest(
                            ossToken.getBucketName(), ossToken.getPrefix()
                            + saveName, path);
                    ossClient
                            .asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest oSSRequest, PutObjectResult oSSResult) {
                                    // 图片的地址
                                    String url = ossClient
                                            .presignPublicObjectURL(
                                                    ossToken.getBucketName(),
                                                    ossToken.getPrefix() + saveName);
                                    ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                                    productBannerInfo.setFileType("1");
                                    productBannerInfo.setFileUrl(url);
                                    runOnUiThread(() -> {
                                        // Example: [slot, I1..I4, tile] is 6 entries; inserting I5
                                        // makes 7, and index 6, the tile, is removed, so a slot
                                        // plus five images leaves no add tile.
                                        productBannerInfos.add(productBannerInfos.size() - 1, productBannerInfo);
                                        if (productBannerInfos.size() >= 7) {
                                            productBannerInfos.remove(6);
                                        }
                                        handler.sendEmptyMessage(REFRESH);
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request,
                                                      ClientException clientExcepion, ServiceException serviceException) {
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
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (!result) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    /**
     * Uploads the picked video from the path given to the constructor, so execute is called with
     * no parameters. On success the video replaces whatever sits in banner position 0.
     */
    private class MyTaskUploadVideo extends AsyncTask<String, Integer, Boolean> {
        private String path;

        public MyTaskUploadVideo(String path) {
            this.path = path;
        }

        // 可以使用进度条
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                String saveName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                /**
                 * 1 每次动态生成图片名称 防止覆盖原有图片
                 */
                PutObjectRequest request = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + saveName, path);
                // Progress goes through publishProgress, and onProgressUpdate below does nothing
                // with it.
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize,
                                           long totalSize) {
                        // 上传进度
                        int progress = (int) (100 * currentSize / totalSize);
                        publishProgress(progress);
                    }
                });
                ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest oSSRequest, PutObjectResult oSSResult) {
                        // 图片的地址
                        String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + saveName);
                        // Adds OSS video snapshot parameters to the video URL, giving an image URL
                        // that the banner stores as the video's cover.
                        String coverUrl = url + "?x-oss-process=video/snapshot,t_1," + "m_fast,ar_auto";
                        LogUtil.d("upload", url);
                        LogUtil.d("upload", coverUrl);
                        runOnUiThread(() -> {
                            // Position 0 is replaced whether it held the empty video slot or an
                            // earlier video, so the banner keeps at most one video.
                            productBannerInfos.remove(0);
                            ProductBannerInfo productBannerInfo = new ProductBannerInfo();
                            productBannerInfo.setFileType("2");
                            productBannerInfo.setCoverUrl(coverUrl);
                            productBannerInfo.setFileUrl(url);
                            productBannerInfos.add(0, productBannerInfo);
                            handler.sendEmptyMessage(REFRESH);
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_video));
                    }
                });
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (!result) {
                ToastUtil.errorShortToast(R.string.error_upload_video);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Refreshes both grids from their lists, so a message for either one redraws both.
     */
    private void setDataNotity() {
        multipleItemProductBannerQuickAdapter.replaceData(productBannerInfos);
        multipleItemProductBannerQuickAdapter.notifyDataSetChanged();
        productDetailsImageAdapter.replaceData(productDetailsImagesList);
        productDetailsImageAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes only the detail grid; used after product details are loaded.
     */
    private void setProductDetailsDataNotity() {
        productDetailsImageAdapter.replaceData(productDetailsImagesList);
        productDetailsImageAdapter.notifyDataSetChanged();
    }
}

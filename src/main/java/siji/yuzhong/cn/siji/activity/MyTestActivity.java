/*
 * Runs a driver-verification form. It loads the driver's record from a service and fills text
 * fields, sex buttons, a vehicle-type spinner and seven picture slots, then submits them with the
 * compressed images. onCreate reads the driver id and the stored approval state from SPUtils and
 * asks laterSrv for the record. query fills the form from the response, or from a JSON draft when
 * the call fails, and on success starts the dictionary call that fills the spinner in form.
 * Tapping a picture opens a single-image picker, and onActivityResult compresses the chosen file
 * into imageCache and marks that slot as filled. commitData checks the input and sends it through
 * renzhengSrv, and onDestroy keeps a draft of the driver fields in the "my_infos" preference while
 * the stored approval state is "1".
 */
package siji.yuzhong.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liufan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import siji.yuzhong.cn.siji.R;
import siji.yuzhong.cn.siji.adapter.CommonDicAdapter;
import siji.yuzhong.cn.siji.bean.CarDicBean;
import siji.yuzhong.cn.siji.bean.CommonRet;
import siji.yuzhong.cn.siji.bean.DicBean;
import siji.yuzhong.cn.siji.bean.DriveInfosBean;
import siji.yuzhong.cn.siji.bean.DriveRenzhengBean;
import siji.yuzhong.cn.siji.net.CarDicNet;
import siji.yuzhong.cn.siji.net.MyRenzheng;
import siji.yuzhong.cn.siji.net.RenzhengLaterNet;
import siji.yuzhong.cn.siji.utils.CompressImageUtils;
import siji.yuzhong.cn.siji.utils.ExLinearLayout;
import siji.yuzhong.cn.siji.utils.IdcardValidator;
import siji.yuzhong.cn.siji.utils.SPUtils;
import siji.yuzhong.cn.siji.utils.ToastUtils;

/**
 * Each public method taking a CommonRet (query, form, saveDriverApproveAndCar, renZheng) closes
 * the loading dialog first and treats a null result the same as a failed one. approve_state
 * controls what the screen allows: "2" and "3" make it read-only, "1" and "4" allow a submit, and
 * a stored "1" makes onDestroy keep a draft.
 */
public class MyTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Picker request codes, one per driver picture slot: 110 is the real photo, 111 and 112 are
     * the ID card sides, and 113 and 114 are the driving licence sides. onActivityResult handles
     * any code other than these five and the two car codes as an area choice.
     */
    public static final int REQUEST_IMAGE1 = 110;
    public static final int REQUEST_IMAGE2 = 111;
    public static final int REQUEST_IMAGE3 = 112;
    public static final int REQUEST_IMAGE4 = 113;
    public static final int REQUEST_IMAGE5 = 114;

    private TextView title;
    private EditText real_name;
    private ImageView real_img;
    private EditText idcard_number;
    private String isIDCard2;
    private ImageView idcard_front;
    private ImageView idcard_verso;
    private EditText drive_idcard;
    private ImageView drive_front;
    private ImageView drive_verso;
    private Button my_commit;
    /**
     * Holds the button found checked in rp when its listener last ran. Only that listener writes
     * it.
     */
    private RadioButton men, women, id;
    private LinearLayout address_max;
    private EditText address, et_address;

    private Spinner spinner1;

    /**
     * Picture paths per slot, from the picker or from loadSpMyinfos. onDestroy reads index 0 of
     * each non-null list. query leaves these lists alone, because server pictures only set the
     * flags.
     */
    private List<String> pic1;
    private List<String> pic2;
    private List<String> pic3;
    private List<String> pic4;
    private List<String> pic5;

    /**
     * Marks whether each slot has a picture. query sets a flag for a picture the server already
     * has, and onActivityResult sets it for a new pick. commitData checks only flags 4 and 5 and
     * the two car flags.
     */
    private boolean picFlag1 = false;
    private boolean picFlag2 = false;
    private boolean picFlag3 = false;
    private boolean picFlag4 = false;
    private boolean picFlag5 = false;


    private String driverId;
    private String name, idNumber, drive_card;
    private String areaAddress, areaDetail;
    private String areaName, areaId;

    private String approve_state, approve_id;
    private String sex;

    /**
     * Item key of the chosen vehicle type. It stays empty until query reads the server value, and
     * after that the spinner listener set in form keeps it in step with the screen.
     */
    private String itemKey1 = "";
    /**
     * Taken from the "no_update" extra, or empty when the extra is absent. Any non-empty value
     * hides the commit button in initView.
     */
    private String noUpdate;
    private String approve,flag;


    private ScrollView sl;
    private RadioGroup rp;

    /**
     * Compressed picture bytes by slot. Slot 0 is the real photo, 1 and 2 are the ID card sides, 3
     * and 4 are the licence sides, and 5 and 6 are the car_run_front and car_run_veosn pictures.
     * Only onActivityResult fills a slot, so a picture shown from the server or the draft leaves
     * its slot null, and commitData passes it along as it is.
     */
    private byte[][] imageCache = new byte[7][];
    @InjectSrv(CarDicNet.class)
    private CarDicNet dicSrv;

    /**
     * Vehicle id from the server record, set to empty when the record has none, and sent back
     * unchanged on submit.
     */
    private String vehicleId;
    private EditText vehicle_length, vehicle_num, vehicle_weight;
    private ImageView car_run_front, car_run_veosn;
    /**
     * Request codes for the two vehicle pictures shown in car_run_front and car_run_veosn. Their
     * bytes go to imageCache slots 5 and 6.
     */
    public static final int REQUEST_IMAGE_CAR1 = 190;
    public static final int REQUEST_IMAGE_CAR2 = 191;

    private boolean picFlag_car1 = false;
    private boolean picFlag_car2 = false;

    private List<String> pic_car1;
    private List<String> pic_car2;
    private ExLinearLayout innerContainer;

    @InjectSrv(RenzhengLaterNet.class)
    private RenzhengLaterNet laterSrv;
    @InjectSrv(MyRenzheng.class)
    private MyRenzheng renzhengSrv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // A missing extra becomes "". This lets later code use equals on these values without a
        // null check.
        noUpdate = getIntent().getStringExtra("no_update") == null ? "" : getIntent().getStringExtra("no_update");
        approve = getIntent().getStringExtra("approve") == null ? "" : getIntent().getStringExtra("approve");
        // The order matters. initTitle loads the driverId that readData sends, and initView binds
        // the views before readData, since the query result is written into them.
        initTitle();
        initView();
        readData();
    }



    private void readData() {
        // The stored state is only the fallback for a failed query; a successful query replaces it
        // with the server's value. The dialog opened below is closed by query.
        approve_state=SPUtils.getString(this,"APPROVE_STATE");
        showLoadingDialog("正在加载", true, true);
        laterSrv.query(driverId);
    }

    /**
     * 加载缓存信息
     */
    private void loadSpMyinfos() {
        // The draft's picture values are used as Glide sources directly, with no server prefix.
        // Each non-empty picture also rebuilds its pic list, so the next onDestroy writes it back.
        // picFlags and imageCache are not touched, so commitData still asks for the licence and
        // car pictures until they are picked again.
        String infos = SPUtils.getString(this, "my_infos");
        // An empty string means there is no draft. renZheng clears the key by writing "" to it.
        if (!infos.equals("")) {
            Gson json = new Gson();
            DriveInfosBean data = json.fromJson(infos, new TypeToken<DriveInfosBean>() {
            }.getType());
            real_name.setText(data.getDriver_name());
            // Sex code "1" checks men and "0" checks women; any other code leaves both buttons as
            // they are.
            if ("1".equals(data.getDriver_sex())) {
                men.setChecked(true);
            } else if ("0".equals(data.getDriver_sex())) {
                women.setChecked(true);
            }
            if (!StringUtils.isEmpty(data.getReal_pic())) {
                Glide.with(this).load(data.getReal_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(real_img);
                pic1 = new ArrayList<>();
                pic1.add(data.getReal_pic());
            }
            if (!StringUtils.isEmpty(data.getId_card_front_pic())) {
                Glide.with(this).load(data.getId_card_front_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(idcard_front);
                pic2 = new ArrayList<>();
                pic2.add(data.getId_card_front_pic());
            }
            if (!StringUtils.isEmpty(data.getId_card_reverse_pic())) {
                Glide.with(this).load(data.getId_card_reverse_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(idcard_verso);
                pic3 = new ArrayList<>();
                pic3.add(data.getId_card_reverse_pic());
            }
            // The ID number is restored as text only. It is checked by IdcardValidator when the
            // user submits, not here.
            idcard_number.setText(data.getId_card());
            drive_idcard.setText(data.getDriving_licence());
            if (!StringUtils.isEmpty(data.getDriving_licence_front())) {
                Glide.with(this).load(data.getDriving_licence_front())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(drive_front);
                pic4 = new ArrayList<>();
                pic4.add(data.getDriving_licence_front());
            }
            if (!StringUtils.isEmpty(data.getDriving_licence_reverse())) {
                Glide.with(this).load(data.getDriving_licence_reverse())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(drive_verso);
                pic5 = new ArrayList<>();
                pic5.add(data.getDriving_licence_reverse());
            }
            // areaId is taken from the draft, so a submit without a new area pick still sends it.
            address.setText(data.getArea_full_name());
            areaId = data.getArea_id();
            et_address.setText(data.getAddress_info());
            if (!StringUtils.isEmpty(data.getDriving_license_main_pic())) {
                Glide.with(this).load(data.getDriving_license_main_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(car_run_front);
                pic_car1 = new ArrayList<>();
                pic_car1.add(data.getDriving_license_main_pic());
            }
            if (!StringUtils.isEmpty(data.getDriving_license_vice_pic())) {
                Glide.with(this).load(data.getDriving_license_vice_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(car_run_veosn);
                pic_car2 = new ArrayList<>();
                pic_car2.add(data.getDriving_license_vice_pic());
            }


            vehicle_length.setText(data.getLength());
            vehicle_weight.setText(data.getWeight());
            vehicle_num.setText(data.getVehicle_num());
        }
    }

    private void initTitle() {
        // driverId comes from the "DRIVERID" preference. readData sends it to the query, and
        // commitData submits it.
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我的认证");
        // Hides the right-hand header action, so this screen uses only the back image, which
        // finishes the activity in onClick.
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        driverId = SPUtils.getString(this, "DRIVERID");
    }

    private void initView() {
        // innerContainer is the layout whose touch handling query turns off for locked states.
        innerContainer = (ExLinearLayout) findViewById(R.id.innerContainer);
        sl = (ScrollView) findViewById(R.id.sl);
        real_name = (EditText) findViewById(R.id.real_name);
        real_img = (ImageView) findViewById(R.id.real_img);
        real_img.setOnClickListener(this);
        idcard_number = (EditText) findViewById(R.id.idcard_number);
        isIDCard2 = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$";
        idcard_front = (ImageView) findViewById(R.id.idcard_front);
        idcard_front.setOnClickListener(this);
        idcard_verso = (ImageView) findViewById(R.id.idcard_verso);
        idcard_verso.setOnClickListener(this);
        drive_idcard = (EditText) findViewById(R.id.drive_idcard);
        drive_front = (ImageView) findViewById(R.id.drive_front);
        drive_front.setOnClickListener(this);
        drive_verso = (ImageView) findViewById(R.id.drive_verso);
        drive_verso.setOnClickListener(this);

        my_commit = (Button) findViewById(R.id.my_commit);
        my_commit.setOnClickListener(this);
        // noUpdate is already set by onCreate when this runs.
        if (!noUpdate.equals("")) {
            my_commit.setVisibility(View.GONE);
        }

        men = (RadioButton) findViewById(R.id.men);
        women = (RadioButton) findViewById(R.id.women);

        address_max = (LinearLayout) findViewById(R.id.address_max);
        address_max.setOnClickListener(this);
        address = (EditText) findViewById(R.id.address);
        et_address = (EditText) findViewById(R.id.et_address);

        car_run_front = (ImageView) findViewById(R.id.car_run_front);
        car_run_front.setOnClickListener(this);
        car_run_veosn = (ImageView) findViewById(R.id.car_run_veosn);
        car_run_veosn.setOnClickListener(this);

        vehicle_length = (EditText) findViewById(R.id.vehicle_length);
        vehicle_num = (EditText) findViewById(R.id.vehicle_num);
        vehicle_weight = (EditText) findViewById(R.id.vehicle_weight);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        rp = (RadioGroup) findViewById(R.id.rp);
        if (rp != null) {
            // Turns the checked button's label into the sex code. The label "女士" gives "0" and
            // "男士" gives "1"; any other label leaves sex unchanged. sex is written only here, so
            // it stays null until a button in rp becomes checked.
            rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int radioButtonId = group.getCheckedRadioButtonId();
                    // The button is looked up from the group's checked id and not taken from
                    // checkedId, but both name the same checked button.
                    id = (RadioButton) findViewById(radioButtonId);
                    if ("女士".equals(id.getText())) {
                        sex = "0";
                    } else if ("男士".equals(id.getText())) {
                        sex = "1";
                    }

                }
            });
        }


    }

    /**
     * On a null or failed response the loading dialog is closed and the draft that onDestroy
     * saved, if any, fills the form.
     */
    public void query(CommonRet<DriveInfosBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            loadSpMyinfos();
        } else {
            // ret.data is used without a null check, so a successful response has to carry data.
            DriveInfosBean data = ret.data;
            real_name.setText(data.getDriver_name());
            areaId = data.getArea_id();
            if ("1".equals(data.getDriver_sex())) {
                men.setChecked(true);
            } else if ("0".equals(data.getDriver_sex())) {
                women.setChecked(true);
            }
            // States "2" and "3" make the form read-only. The commit button disappears,
            // innerContainer stops taking touches, and the ScrollView is disabled.
            if ("3".equals(data.getApprove_state()) || "2".equals(data.getApprove_state())) {
                sl.setEnabled(false);
                sl.setClickable(false);
                my_commit.setVisibility(View.GONE);
                innerContainer.canTouch(false);
            }
            if (!StringUtils.isEmpty(data.getReal_pic())) {
                // Server paths are relative and get the server address as prefix. Cached paths in
                // loadSpMyinfos are loaded as they are, without it.
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getReal_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(real_img);
                // The flag marks the slot as filled for commitData even though its imageCache slot
                // stays null.
                picFlag1 = true;
            }
            if (!StringUtils.isEmpty(data.getId_card_front_pic())) {
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getId_card_front_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(idcard_front);
                picFlag2 = true;
            }
            if (!StringUtils.isEmpty(data.getId_card_reverse_pic())) {
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getId_card_reverse_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(idcard_verso);
                picFlag3 = true;
            }
            // The ID and licence numbers come straight from the record; commitData later
            // overwrites the licence field with the ID number.
            idcard_number.setText(data.getId_card());
            drive_idcard.setText(data.getDriving_licence());
            if (!StringUtils.isEmpty(data.getDriving_licence_front())) {
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getDriving_licence_front())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(drive_front);
                picFlag4 = true;
            }
            if (!StringUtils.isEmpty(data.getDriving_licence_reverse())) {
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getDriving_licence_reverse())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(drive_verso);
                picFlag5 = true;
            }

            if (!StringUtils.isEmpty(data.getDriving_license_main_pic())) {
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getDriving_license_main_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(car_run_front);
                picFlag_car1 = true;
            }
            if (!StringUtils.isEmpty(data.getDriving_license_vice_pic())) {
                Glide.with(this).load(SPUtils.getServerUrl(this) + data.getDriving_license_vice_pic())
                        .error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                        .centerCrop().into(car_run_veosn);
                picFlag_car2 = true;
            }

            // This server state overrides the preference value read in readData. onClick checks it
            // before it lets the user submit.
            approve_state = data.getApprove_state();
            approve_id = data.getApprove_id();
            address.setText(data.getArea_full_name());
            et_address.setText(data.getAddress_info());
            vehicle_length.setText(data.getLength());
            vehicle_weight.setText(data.getWeight());
            vehicle_num.setText(data.getVehicle_num());
            // A null vehicle type or id becomes "". This lets form test itemKey1 with equals, and
            // the submit never sends a null id after a successful load.
            itemKey1 = data.getVehicle_type() == null ? "" : data.getVehicle_type();
            vehicleId = data.getVehicle_id() == null ? "" : data.getVehicle_id();
            // The dictionary request starts only after a successful query. On a failure the
            // spinner never gets an adapter and itemKey1 stays "".
            loadDicData();
        }
    }

    private void loadDicData() {
        dicSrv.form();
    }

    /**
     * Fills the vehicle-type spinner. A failed or null result leaves the spinner empty and
     * itemKey1 unchanged.
     */
    public void form(CommonRet<CarDicBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {

        } else {
            CarDicBean data = ret.data;

            // adapter1 is final so the listener below can read items from it.
            final CommonDicAdapter adapter1 = new CommonDicAdapter(this, data.getVehicleType());
            spinner1.setAdapter(adapter1);
            // The saved key is selected before the listener is attached. getDefaultDicValue falls
            // back to position 0 when the key is not in the list.
            if (!itemKey1.equals("")) {
                spinner1.setSelection(getDefaultDicValue(data.getVehicleType(), itemKey1));
            }
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private DicBean item1;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The key is read back from the adapter at the spinner's current position.
                    // itemKey1 therefore follows every selection the spinner reports, and
                    // commitData submits that value.
                    item1 = (DicBean) adapter1.getItem(spinner1.getSelectedItemPosition());
                    itemKey1 = item1.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    /**
     * A linear search for the first entry whose item key equals value. Example: for keys
     * "A","B","B" and value "B" it returns 1; for value "C" it returns 0. A miss therefore looks
     * the same as a match at the first entry.
     */
    private int getDefaultDicValue(List<DicBean> list, String value) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemKey().equals(value)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onClick(View v) {
        // Each picture view opens the picker with the camera allowed and one image at most, under
        // its own request code. onActivityResult uses that code to know which slot to fill.
        switch (v.getId()) {
            case R.id.address_max:
                CitySelectorDialog.show(this, 0, "0");
                break;
            case R.id.real_img://上传个人照片
                Intent img_intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                img_intent.putExtra("show_camera", true);
                img_intent.putExtra("max_select_count", 1);
                img_intent.putExtra("select_count_mode", 1);
                startActivityForResult(img_intent, REQUEST_IMAGE1);
                break;

            case R.id.drive_front://上传驾驶证
                Intent drive_intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                drive_intent.putExtra("show_camera", true);
                drive_intent.putExtra("max_select_count", 1);
                drive_intent.putExtra("select_count_mode", 1);
                startActivityForResult(drive_intent, REQUEST_IMAGE4);
                break;
            case R.id.drive_verso://上传驾驶证
                Intent drive_verso_intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                drive_verso_intent.putExtra("show_camera", true);
                drive_verso_intent.putExtra("max_select_count", 1);
                drive_verso_intent.putExtra("select_count_mode", 1);
                startActivityForResult(drive_verso_intent, REQUEST_IMAGE5);
                break;
            case R.id.idcard_front://上传身份证
                Intent idcard_front_intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                idcard_front_intent.putExtra("show_camera", true);
                idcard_front_intent.putExtra("max_select_count", 1);
                idcard_front_intent.putExtra("select_count_mode", 1);
                startActivityForResult(idcard_front_intent, REQUEST_IMAGE2);
                break;
            case R.id.idcard_verso://上传身份证
                Intent idcard_verso_intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                idcard_verso_intent.putExtra("show_camera", true);
                idcard_verso_intent.putExtra("max_select_count", 1);
                idcard_verso_intent.putExtra("select_count_mode", 1);
                startActivityForResult(idcard_verso_intent, REQUEST_IMAGE3);
                break;
            case R.id.car_run_front://上传车辆行驶证正本
                Intent intent_car1 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent_car1.putExtra("show_camera", true);
                intent_car1.putExtra("max_select_count", 1);
                intent_car1.putExtra("select_count_mode", 1);
                startActivityForResult(intent_car1, REQUEST_IMAGE_CAR1);
                break;
            case R.id.car_run_veosn://上传车辆行驶证副本
                Intent intent_car2 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent_car2.putExtra("show_camera", true);
                intent_car2.putExtra("max_select_count", 1);
                intent_car2.putExtra("select_count_mode", 1);
                startActivityForResult(intent_car2, REQUEST_IMAGE_CAR2);
                break;
            case R.id.my_commit:
                // A submit is allowed only in states "1" and "4". In any other state the tap does
                // nothing and shows no message.
                if ("1".equals(approve_state) || "4".equals(approve_state)) {
                    commitData();
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commitData() {
        // The checks run in a fixed order and stop at the first failure with a toast: name, ID
        // number through IdcardValidator, the three vehicle fields, the licence pictures, then the
        // car pictures. The real photo and ID card picture flags are not checked.
        name = real_name.getText().toString().trim();
        idNumber = idcard_number.getText().toString().trim();
        // The licence field is overwritten with the ID number before it is read. drive_card
        // therefore always equals idNumber, and the screen shows that value too.
        drive_idcard.setText(idNumber);
        drive_card = drive_idcard.getText().toString().trim();
        areaAddress = address.getText().toString();
        areaDetail = et_address.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "司机不能为空", Toast.LENGTH_LONG).show();
        } else {
            IdcardValidator iv = new IdcardValidator();
            boolean valid = iv.isValidatedAllIdcard(idNumber);
            if (!valid) {
                ToastUtils.s("身份证号码不正确");
            } else {
                if (TextUtils.isEmpty(vehicle_num.getText().toString().trim()) || TextUtils.isEmpty(vehicle_length.getText().toString().trim())
                        || TextUtils.isEmpty(vehicle_weight.getText().toString().trim())) {
                    ToastUtils.s(this, "车辆信息不能为空");
                } else {
                    // picFlag4 and picFlag5 become true only when compressed bytes arrive or the
                    // server already had the picture. A tap right after picking a licence picture
                    // can still fail here.
                    if (picFlag4 && picFlag5) {
                        if (picFlag_car1 && picFlag_car2) {
                            showLoadingDialog("正在提交。。", true, true);
                            // The image arguments follow the imageCache slots in order 0 to 6. A
                            // slot not picked during this screen is passed as null, and sex may
                            // also be null. The answer is handled in saveDriverApproveAndCar.
                            renzhengSrv.saveDriverApproveAndCar(driverId, approve_id, name,
                                    sex, areaId, areaDetail, imageCache[0], idNumber, imageCache[1], imageCache[2],
                                    drive_card, imageCache[3], imageCache[4], vehicleId, vehicle_num.getText().toString().trim(),
                                    itemKey1, vehicle_length.getText().toString().trim(), vehicle_weight.getText().toString().trim(),
                                    imageCache[5], imageCache[6]);
                        } else {
                            ToastUtils.s("请上传行驶证图片");
                        }
                    } else {
                        ToastUtils.s("请上传驾驶证图片");
                    }
                }
            }
        }
    }

    /**
     * On failure only a toast is shown and the form stays filled for another try.
     */
    public void saveDriverApproveAndCar(CommonRet<DriveRenzhengBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            Toast.makeText(this, "提交失败。。", Toast.LENGTH_SHORT).show();
        } else {
            approve_state = ret.data.getApprove_state();
            // This local vehicleId hides the field of the same name and only feeds the preference.
            String vehicleId = ret.data.getVehicle_id();
            SPUtils.put(this, "APPROVE_STATE", approve_state);
            SPUtils.put(this, "VEHICLE_ID", vehicleId);
            ToastUtils.s("司机认证成功");
            finish();
        }
    }

    public void renZheng(CommonRet<DriveRenzhengBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            Toast.makeText(this, "提交失败。。", Toast.LENGTH_SHORT).show();
        } else {
            // Stores the approve_state field as it is, not a value taken from ret.
            SPUtils.put(this, "APPROVE_STATE", approve_state);
            ToastUtils.s("请输入车辆信息");
            Intent intent = new Intent(this, CarRenzheng.class);
            startActivity(intent);
            // The draft is cleared before finish, but onDestroy runs afterwards and writes a new
            // draft if the stored state is still "1".
            SPUtils.put(this, "my_infos", "");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picture branch follows the same pattern. On RESULT_OK the paths in "select_result"
        // are compressed, doOnSubscribe shows the loading image, and the bytes go into the slot's
        // imageCache entry and view. A cancelled pick changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE1) {
            if (resultCode == RESULT_OK) {
                // The picker was opened for one image, so the loop normally runs once. The list
                // stays in pic1 for onDestroy.
                pic1 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic1.size(); i++) {
                    // Both schedulers post to the main looper. doOnSubscribe runs at once, while
                    // the byte callback runs only after this method has returned.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic1.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(real_img);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // A second pick replaces the earlier bytes in slot 0.
                                    imageCache[0] = bytes;

                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(real_img);
                                }
                            });


                    // For slots 1 to 3 the flag is set at once, before the compressed bytes
                    // arrive.
                    picFlag1 = true;
                }
            }
        } else if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {
                pic2 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic2.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic2.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(idcard_front);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Slot 1 holds the ID card front picture, submitted as the
                                    // first ID image.
                                    imageCache[1] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(idcard_front);
                                }
                            });

                    picFlag2 = true;
                }
            }
        } else if (requestCode == REQUEST_IMAGE3) {
            if (resultCode == RESULT_OK) {
                pic3 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic3.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic3.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(idcard_verso);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[2] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(idcard_verso);
                                }
                            });


                    picFlag3 = true;
                }
            }
        } else if (requestCode == REQUEST_IMAGE4) {
            if (resultCode == RESULT_OK) {
                // A new licence-front pick replaces any server or draft picture shown in
                // drive_front.
                pic4 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic4.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic4.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(drive_front);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[3] = bytes;
                                    picFlag4 = true;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(drive_front);
                                }
                            });


                    // This line runs before the posted callback above. The flag first drops to
                    // false and turns true only when the bytes are stored, so commitData refuses
                    // to submit while compression is pending.
                    picFlag4 = false;
                }
            }
        } else if (requestCode == REQUEST_IMAGE5) {
            if (resultCode == RESULT_OK) {
                pic5 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic5.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic5.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(drive_verso);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[4] = bytes;
                                    picFlag5 = true;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(drive_verso);
                                }
                            });


                    // The same ordering as the licence front applies: false now, true once slot 4
                    // has its bytes.
                    picFlag5 = false;
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAR1) {
            if (resultCode == RESULT_OK) {
                // The path list is kept but onDestroy does not save it; only slots 5 and 6 reach
                // the submit.
                pic_car1 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic_car1.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic_car1.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(car_run_front);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[5] = bytes;
                                    picFlag_car1 = true;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(car_run_front);
                                }
                            });


                    // The flag turns false until the posted callback stores slot 5, as with the
                    // licence pictures.
                    picFlag_car1 = false;
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAR2) {
            if (resultCode == RESULT_OK) {
                pic_car2 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic_car2.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic_car2.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(car_run_veosn);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[6] = bytes;
                                    picFlag_car2 = true;
                                    Glide.with(getApplicationContext()).load(bytes).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform()
                                            .centerCrop().into(car_run_veosn);
                                }
                            });


                    // The flag stays false until slot 6 is stored by the callback above.
                    picFlag_car2 = false;
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                // Every other request code is read as an area choice. "data" is shown as the area
                // name, and "data_id" becomes the areaId that commitData sends.
                areaName = data.getStringExtra("data");
                address.setText(areaName);
                areaId = data.getStringExtra("data_id");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A draft is kept only while the stored preference state, not the field, is "1". It holds
        // the driver fields and the first path of each of the five driver picture lists.
        if (SPUtils.getString(this, "APPROVE_STATE").equals("1")) {

            DriveInfosBean driver = new DriveInfosBean();
            driver.setDriver_sex(sex);
            driver.setDriver_name(real_name.getText().toString());
            driver.setArea_full_name(address.getText().toString());
            driver.setArea_id(areaId);
            driver.setAddress_info(et_address.getText().toString());
            driver.setId_card(idcard_number.getText().toString());
            // The pic lists are set only by the picker or by loadSpMyinfos. After a server load
            // with no new picks, these values are therefore "".
            driver.setReal_pic(pic1 == null ? "" : pic1.get(0));
            driver.setId_card_front_pic(pic2 == null ? "" : pic2.get(0));
            driver.setId_card_reverse_pic(pic3 == null ? "" : pic3.get(0));
            driver.setDriving_licence_front(pic4 == null ? "" : pic4.get(0));
            driver.setDriving_licence_reverse(pic5 == null ? "" : pic5.get(0));

            // Merges with the previous draft: a picture left empty now keeps the old draft's
            // value. Example: the old draft has a real photo path and pic1 is null now, so the old
            // path is written again.
            String infos = SPUtils.getString(this, "my_infos");
            if (!infos.equals("")) {
                Gson json = new Gson();
                DriveInfosBean data = json.fromJson(infos, new TypeToken<DriveInfosBean>() {
                }.getType());
                if (driver.getReal_pic().equals("")) {
                    driver.setReal_pic(data.getReal_pic() == null ? "" : data.getReal_pic());
                }
                if (driver.getId_card_front_pic().equals("")) {
                    driver.setId_card_front_pic(data.getId_card_front_pic() == null ? "" : data.getId_card_front_pic());
                }
                if (driver.getId_card_reverse_pic().equals("")) {
                    driver.setId_card_reverse_pic(data.getId_card_reverse_pic() == null ? "" : data.getId_card_reverse_pic());
                }
                if (driver.getDriving_licence_front().equals("")) {
                    driver.setDriving_licence_front(data.getDriving_licence_front() == null ? "" : data.getDriving_licence_front());
                }
                if (driver.getDriving_licence_reverse().equals("")) {
                    driver.setDriving_licence_reverse(data.getDriving_licence_reverse() == null ? "" : data.getDriving_licence_reverse());
                }
            }

            // The whole object replaces the stored key. Fields not set above, such as the licence
            // number and the vehicle data, keep the new bean's defaults.
            SPUtils.putJson(this, "my_infos", driver);

        }
    }
}

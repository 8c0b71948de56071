/*
 * Runs a screen where a driver views or edits vehicle certification data: plate, load weight,
 * length, vehicle type, and front and back licence photos. Startup chains two requests. loadData1
 * asks for the driver's saved vehicle, and queryInfos fills the fields and server photos.
 * queryInfos then always calls loadData, whose dictionary reply in form fills the type and length
 * spinners and closes the loading dialog opened in onCreate. Picked photos are compressed into
 * imageCache and flagged in picFlag1 and picFlag2; commitData checks those flags and sends the
 * form with both byte slots, and carrenZheng handles the reply.
 */
package siji.yuzhong.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.liufan.utils.StringUtils;

import java.io.File;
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
import siji.yuzhong.cn.siji.bean.CarInfosBean;
import siji.yuzhong.cn.siji.bean.CarRenzhengBean;
import siji.yuzhong.cn.siji.bean.CarRenzhengPramsBean;
import siji.yuzhong.cn.siji.bean.CommonRet;
import siji.yuzhong.cn.siji.bean.DicBean;
import siji.yuzhong.cn.siji.net.CarDicNet;
import siji.yuzhong.cn.siji.net.CarInfosNet;
import siji.yuzhong.cn.siji.net.CarRenzhengNet;
import siji.yuzhong.cn.siji.utils.CompressImageUtils;
import siji.yuzhong.cn.siji.utils.SPUtils;
import siji.yuzhong.cn.siji.utils.ToastUtils;

/**
 * 车辆认证
 * */
public class CarRenzheng extends BaseActivity implements View.OnClickListener{
    /**
     * Request codes passed to the image picker and matched in onActivityResult; 101 routes a
     * result to the front photo, 102 to the back photo.
     */
    private static final int REQUEST_IMAGE1 = 101;
    private static final int REQUEST_IMAGE2 = 102;
    /**
     * Hold the picker's returned path list; only the first entry is compressed, since the picker
     * is opened with a maximum of one image.
     */
    private List<String> path1;
    private List<String> path2;

    private TextView title;
    private EditText car_plate,car_truck,car_length,car_run_id;
    private ImageView car_run_front,car_run_veosn;
    private Button commit;
    private Spinner spinner1,spinner2,spinner3;
    private CarInfosBean data1;
    /**
     * itemKey1 and itemKey2 are written only by the spinner listeners in form, and vehicle_id only
     * by a successful queryInfos, so each is null until then and is sent as null.
     */
    private String driverId,chepaihao,chezai,xingshizheng,itemKey1,itemKey2,noUpdate,vehicle_id;
    /**
     * Sent as the record id on commit; it stays empty unless queryInfos loaded a vehicle, in which
     * case it holds that record's id.
     */
    private String carId = "";

    /**标识*/
    private boolean picFlag1 = false;
    private boolean picFlag2 = false;

    /**
     * Slot 0 holds the compressed front photo and slot 1 the back photo; both go to carrenZheng as
     * separate arguments.
     */
    private byte[][] imageCache = new byte[2][];

    /**
     * These services are filled in through InjectSrv rather than constructed here; loadData1,
     * loadData and commitData call them.
     */
    @InjectSrv(CarRenzhengNet.class)
    private CarRenzhengNet renzhengSrv;
    @InjectSrv(CarInfosNet.class)
    private CarInfosNet infosSrv;
    @InjectSrv(CarDicNet.class)
    private CarDicNet dicSrv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cir_ren_zheng);
        // A missing extra becomes an empty string, so the equals check in initView needs no null
        // test; any non-empty value, whatever its content, makes the screen read-only.
        noUpdate = getIntent().getStringExtra("no_update")==null?"":getIntent().getStringExtra("no_update");
        initTitle();
        initView();
        // The dialog stays open across both startup requests; only form closes it, after the
        // dictionary reply.
        showLoadingDialog("正在加载中",true,true);
        loadData1();
    }
    private void initTitle(){
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);//标题
        title.setText("我的车辆");
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }
    private void initView(){
        // driverId is read before the first request, since loadData1 sends it and commitData
        // reuses it.
        driverId = SPUtils.getString(this,"DRIVERID");
        car_plate = (EditText) findViewById(R.id.car_plate);
        car_truck = (EditText) findViewById(R.id.car_truck);
        car_length = (EditText) findViewById(R.id.car_length);
        car_run_id = (EditText) findViewById(R.id.car_run_Id);
        car_run_front = (ImageView) findViewById(R.id.car_run_front);car_run_front.setOnClickListener(this);
        car_run_veosn = (ImageView) findViewById(R.id.car_run_veosn);car_run_veosn.setOnClickListener(this);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        commit = (Button) findViewById(R.id.my_commit);commit.setOnClickListener(this);

        // In read-only mode the text fields turn opaque grey (0xffbdbdbd as ARGB) and stop taking
        // input, and photo taps are disabled. The submit button is hidden, so commitData cannot
        // run.
        if (!noUpdate.equals("")){
            car_plate.setFocusable(false);
            car_plate.setEnabled(false);
            car_plate.setTextColor(0xffbdbdbd);
            car_length.setFocusable(false);
            car_length.setEnabled(false);
            car_length.setTextColor(0xffbdbdbd);
            car_truck.setFocusable(false);
            car_truck.setEnabled(false);
            car_truck.setTextColor(0xffbdbdbd);

            car_run_front.setClickable(false);
            car_run_front.setEnabled(false);
            car_run_veosn.setClickable(false);
            car_run_veosn.setEnabled(false);

            spinner1.setClickable(false);
            spinner1.setEnabled(false);
            spinner2.setClickable(false);
            spinner2.setEnabled(false);

            commit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both photo views launch the same single-image picker with the camera enabled; only the
        // request code differs, and it tells onActivityResult which view and cache slot to fill.
        switch (v.getId()){
            case R.id.car_run_front://行驶证正面
                Intent intentS = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intentS.putExtra("show_camera", true);
                intentS.putExtra("max_select_count", 1);
                intentS.putExtra("select_count_mode", 1);
                startActivityForResult(intentS, REQUEST_IMAGE1);
            break;
            case R.id.car_run_veosn://行驶证副面
                Intent intentp = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intentp.putExtra("show_camera", true);
                intentp.putExtra("max_select_count", 1);
                intentp.putExtra("select_count_mode", 1);
                startActivityForResult(intentp, REQUEST_IMAGE2);
            break;
            case R.id.my_commit://提交

                commitData();

                break;
            case R.id.header_left_image:
                this.finish();
            break;
        }
    }

    /**
     * Reads the form, validates it and sends it; the reply arrives in carrenZheng, which closes
     * the dialog opened here.
     */
    private void commitData(){

        chepaihao = car_plate.getText().toString();
        chezai = car_truck.getText().toString();
        xingshizheng = car_run_id.getText().toString();
        String length = car_length.getText().toString();
        // Plate, weight and both photo drawables are required. The length spinner's key is sent,
        // or the length field as is while the spinner has none.
        if (TextUtils.isEmpty(chepaihao)||TextUtils.isEmpty(chezai)||car_run_front.getDrawable()==null||car_run_veosn.getDrawable()==null){
            Toast.makeText(this, "不能为空哦", Toast.LENGTH_SHORT).show();
        }else {
            // The flags are true either when a server picture was shown in queryInfos or when a
            // new picture's compressed bytes reached imageCache. In the first case the matching
            // imageCache slot is null.
            if (picFlag1&&picFlag2){
                showLoadingDialog("正在提交。。",true,true);
                CarRenzhengPramsBean crp = new CarRenzhengPramsBean();

                crp.setId(carId);
                crp.setDriver_id(driverId);
                crp.setVehicle_num(chepaihao);
                crp.setWeight(chezai);
                crp.setDriver_id(driverId);
                crp.setVehicle_id(vehicle_id);
                crp.setLength(itemKey2==null?length:itemKey2);
                crp.setVehicle_type(itemKey1);//车辆类型
                // Both slots are passed even when one is null. For example, if the server's front
                // photo is kept and a new back photo is picked, imageCache[0] is null and
                // imageCache[1] holds the new bytes.
                renzhengSrv.carrenZheng(crp,imageCache[0],imageCache[1]);
            }else {
                ToastUtils.s("请上传图片");
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch compresses the first picked file. The doOnSubscribe step puts the loading
        // image into the view at subscription, and the subscriber stores the bytes, sets the flag
        // and displays them.
        if (requestCode == REQUEST_IMAGE1) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths获取选择的图像路径列表
                path1 = data.getStringArrayListExtra("select_result");
                // A cancelled or empty pick skips this block, leaving the previous photo, bytes
                // and flag untouched.
                if (path1!=null&&path1.size()>0){
                    CompressImageUtils.compressImage(getApplicationContext(), new File(path1.get(0)))
                            .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(car_run_front);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[0] = bytes;
                                    picFlag1=true;
                                    Glide.
                                            with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(car_run_front);
                                }
                            });
                    // Set again once the compressed bytes reach imageCache[0].
                    picFlag1=false;
                }
            }
        }
        // Same steps as the front photo, but writing slot 1 and picFlag2 and showing the result in
        // the back view.
        if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                path2 = data.getStringArrayListExtra("select_result");
                if (path2!=null&&path2.size()>0){


                    CompressImageUtils.compressImage(getApplicationContext(), new File(path2.get(0)))

                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.jz)
                                            .into(car_run_veosn);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[1] = bytes;
                                    picFlag2 = true;
                                    Glide.
                                            with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(car_run_veosn);
                                }
                            });
                    // Set again once the compressed bytes reach imageCache[1].
                    picFlag2 = false;
                }
            }
        }
    }

    /**
     * Handles the submit reply. Success shows a toast and closes the screen; a failed reply shows
     * its text and keeps the form for another try; a null reply only closes the loading dialog.
     */
    public void carrenZheng(CarRenzhengBean ret){
        closeLoading();
        if (ret!=null&&ret.isSuccess()){
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }else if (ret != null) {
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData1(){
        infosSrv.queryInfos(driverId);

    }

    /**
     * On success it copies plate, weight, length and id into the form and shows any server photos,
     * counting them as uploaded through the flags; on failure the form stays empty. Both paths go
     * on to loadData, so the spinner request is made whatever the outcome.
     */
    public void queryInfos(CommonRet<CarInfosBean> ret){
        if (ret != null && ret.success){
            data1 = ret.data;
            car_plate.setText(data1.getVehicle_num());
            car_truck.setText(data1.getWeight());
            carId = data1.getId();
            car_length.setText(data1.getLength());
            // The server path is appended to the base URL from SPUtils. An empty path leaves the
            // view and flag unchanged, so a new photo must be picked before submitting.
            if (!StringUtils.isEmpty(data1.getDriving_license_main_pic())){
                Glide.with(this)
                        .load(SPUtils.getServerUrl(this)+data1.getDriving_license_main_pic())
                        .error(R.mipmap.img)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.mipmap.jz)
                        .into(car_run_front);
                picFlag1=true;
            }
            if (!StringUtils.isEmpty(data1.getDriving_license_vice_pic())){
                Glide.with(this)
                        .load(SPUtils.getServerUrl(this)+data1.getDriving_license_vice_pic())
                        .error(R.mipmap.img)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.mipmap.jz)
                        .into(car_run_veosn);
                picFlag2 = true;
            }
            // Kept only to be sent back unchanged in commitData.
            vehicle_id = data1.getVehicle_id();
            loadData();
        }else {
            loadData();
        }
    }

    private void loadData(){
        dicSrv.form();
    }

    /**
     * Fills the type and length spinners from the dictionary lists and, when a vehicle was loaded,
     * preselects the entries whose keys match it. On failure no adapters are set, so itemKey1 and
     * itemKey2 stay null: the type goes out as null and the length falls back to the text field.
     */
    public void form(final CommonRet<CarDicBean> ret) {
        closeLoading();
        if (ret != null && ret.success){
            CarDicBean data = ret.data;

                final CommonDicAdapter adapter2 = new CommonDicAdapter(CarRenzheng.this,data.getVehicleLength());
                spinner2.setAdapter(adapter2);
                if (data1!=null){
                    // Preselection runs before the listener is attached; itemKey2 is only ever
                    // written by that listener.
                    spinner2.setSelection(getDefaultDicValue(data.getVehicleLength(),data1.getLength()));
                }
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private DicBean item2;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        item2 =(DicBean) adapter2.getItem(spinner2.getSelectedItemPosition());
                        itemKey2 = item2.getItemKey();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });


                // Vehicle type follows the same pattern as length, writing itemKey1 instead.
                final CommonDicAdapter adapter1 = new CommonDicAdapter(CarRenzheng.this,data.getVehicleType());
                spinner1.setAdapter(adapter1);
                if (data1!=null){
                    spinner1.setSelection(getDefaultDicValue(data.getVehicleType(),data1.getVehicle_type()));
                }
                spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private DicBean item1;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        item1 =(DicBean) adapter1.getItem(spinner1.getSelectedItemPosition());
                        itemKey1 = item1.getItemKey();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

        }else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
    /**
     * Returns the index of the first entry whose key equals value, or 0 if none does, so an
     * unknown or null value selects the first entry. Example: with keys A, B, C, value B returns 1
     * and value D returns 0.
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
}

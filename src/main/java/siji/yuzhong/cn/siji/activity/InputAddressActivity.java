/*
 * Lets the user look up a place near a coordinate given by the calling screen, then returns the
 * chosen place. Each edit of the address box cancels any pending lookup and, if the text is not
 * empty, schedules a new one for 3 seconds later. When the delay ends, the current text is sent as
 * a keyword search within 100 m of (s1, s2) through the Baidu map SDK. The results are turned into
 * PoiBean rows for the list. Tapping a row puts its address and city on the launching intent and
 * finishes with RESULT_OK.
 */
package siji.yuzhong.cn.siji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.yuzhong.cn.siji.R;
import siji.yuzhong.cn.siji.adapter.POiAdapter;
import siji.yuzhong.cn.siji.bean.PoiBean;

@InjectLayout(R.layout.input_address)
public class InputAddressActivity extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(android.R.id.list)
    ListView list;
    private POiAdapter pOiAdapter;
    /**
     * s1 is passed as the first (latitude) argument of LatLng and s2 as the second (longitude);
     * both are set once in onCreate.
     */
    private double s1;
    private double s2;

    /**
     * The text is read when the task runs, not when it was scheduled, so only the latest text is
     * searched.
     */
    private Runnable mDelayInputTask = new Runnable() {

        @Override
        public void run() {
            String text = edAddress.getText().toString();
            PoiSerach(text);
        }
    };
    /**
     * The handler is created while the activity is being built on the main thread, so the delayed
     * task and the search it starts run on the UI thread.
     */
    Handler handler = new Handler() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the inflated views, so it must come after super.onCreate; a missing id
        // would throw here.
        ButterKnife.bind(this);
        // If the caller left out s1 or s2, the coordinate defaults to 0 and the search centres on
        // (0, 0).
        s1 = getIntent().getDoubleExtra("s1", 0);
        s2 = getIntent().getDoubleExtra("s2", 0);
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        headerText.setText("地图服务");
        if (pOiAdapter==null) {
            pOiAdapter = new POiAdapter(this);
        }
        list.setAdapter(pOiAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiBean item = (PoiBean) pOiAdapter.getItem(position);
                String name = item.getName();
                // The result reuses the launching intent, so its original extras, such as s1 and
                // s2, go back to the caller with address and city.
                Intent intent = getIntent();
                intent.putExtra("address", name);
                intent.putExtra("city", item.getCity());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        edAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Removing the pending task first makes each edit restart the 3000 ms wait. For
                // example, edits at 0 s and 2 s lead to one search at 5 s. Clearing the box
                // cancels the pending search but leaves the old rows in the list.
                handler.removeCallbacks(mDelayInputTask);
                if (!TextUtils.isEmpty(string)) {
                    handler.postDelayed(mDelayInputTask, 3000);
                }
            }
        });
    }

    private void PoiSerach(String string) {
        // A new PoiSearch is made for each call. If an earlier search is still running, its
        // results may arrive later and replace the newer list.
        PoiSearch mPoiSearch = PoiSearch.newInstance();

        OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // One search per instance: release it, and this listener, once it has answered.
                mPoiSearch.destroy();

                //获取POI检索结果
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> allPoi = result.getAllPoi();
                    // On an error, a null result or an empty result, the list keeps whatever it
                    // showed before.
                    if (allPoi != null && allPoi.size() > 0) {
                        ArrayList<PoiBean> poiBeenList = new ArrayList<PoiBean>();
                        for (PoiInfo poiInfo : allPoi) {
                            PoiBean poiBean = new PoiBean();
                            // The address and the name are joined with no separator. For example,
                            // address "North Rd 5" and name "Depot" give "North Rd 5Depot".
                            String name = poiInfo.address + poiInfo.name;
                            poiBean.setName(name);
                            poiBean.setCity(poiInfo.city);
                            poiBeenList.add(poiBean);
                        }
                        pOiAdapter.setDataSource(poiBeenList);
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        //设置POI检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
        //根据关键字检索
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .radius(100)
                .keyword(string)
                .location(new LatLng(s1, s2)));
    }

    /**
     * This finishes without calling setResult, so the caller receives RESULT_CANCELED and no
     * address.
     */
    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }
}

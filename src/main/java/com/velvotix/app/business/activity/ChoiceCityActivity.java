/*
 * Lets the user pick a province, then a city, then an area from one list, and returns the joined
 * name to the caller. The data comes from ParseCountXML.parseProvince. Each tap swaps the list's
 * adapter to the next level's entries, and choiceCount records which level is showing, so position
 * always indexes the list that was tapped. After the third tap the text goes into the result
 * Intent under "result" with result code 1, and the activity finishes.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.CityEntityAdapter;
import com.velvotix.app.business.adapter.PieceAreaAdapter;
import com.velvotix.app.business.adapter.ProviceAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.CityEntity;
import com.velvotix.app.business.bean.PieceArea;
import com.velvotix.app.business.bean.Provice;
import com.velvotix.app.business.utils.ParseCountXML;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCityActivity extends BaseActivity
    implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.lv_show_city)
    ListView lvShowCity;
    private List<Provice> provices = new ArrayList<>();
    private List<CityEntity> cityEntities = new ArrayList<>();
    private List<PieceArea> pieceAreas = new ArrayList<>();
    /**
     * Accumulated label, built by appending the name of each chosen level in order.
     */
    private String choiceCity = "";
    /**
     * 1 means provinces are shown, 2 cities, 3 areas. It goes past 3 only after the result is
     * sent, and from then on taps match no branch.
     */
    private int choiceCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_city);
        ButterKnife.bind(this);
        init();
        registerListener();
    }

    private void registerListener() {
        btnBack.setOnClickListener(this);
        lvShowCity.setOnItemClickListener(this);
    }

    private void init() {
        textHeadTitle.setText("选择城市");
        txtHeadRight.setVisibility(View.GONE);
        tvCity = (TextView) findViewById(R.id.tv_city);
        lvShowCity = (ListView) findViewById(R.id.lv_show_city);
        provices = ParseCountXML.parseProvince(this);
        ProviceAdapter adapter = new ProviceAdapter(this, provices);
        lvShowCity.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                back();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // 依次选择省、市、区，选完区后返回结果
        if (choiceCount == 1) {
            // A province whose city list is null leaves choiceCount at 1, so the tap changes
            // nothing and the provinces stay listed.
            cityEntities = provices.get(position).getCityEntitys();
            if (cityEntities != null) {
                CityEntityAdapter adapter = new CityEntityAdapter(this, cityEntities);
                lvShowCity.setAdapter(adapter);
                tvCity.setVisibility(View.VISIBLE);
                choiceCity = provices.get(position).getProvinceName();
                tvCity.setText(choiceCity);
                choiceCount++;
            }
        } else if (choiceCount == 2) {
            // position indexes cityEntities here because the city adapter replaced the province
            // adapter on the previous tap.
            pieceAreas = cityEntities.get(position).getPieceAreas();
            if (pieceAreas != null) {
                PieceAreaAdapter adapter = new PieceAreaAdapter(this, pieceAreas);
                lvShowCity.setAdapter(adapter);
                String city = cityEntities.get(position).getCityName();
                // When the city name equals either listed string it adds nothing, so choiceCity
                // becomes the province name followed directly by the area name.
                if ("辖区".equals(city) || "乡".equals(city)) {
                    city = "";
                }
                choiceCity = choiceCity + city;
                tvCity.setText(choiceCity);
                choiceCount++;
            }

        } else if (choiceCount == 3) {
            // Example: choosing province P, city C and area A yields "PCA". If the city is one of
            // the skipped names, it yields "PA".
            choiceCity = choiceCity + pieceAreas.get(position).getAreaName();
            tvCity.setText(choiceCity);
            choiceCount++;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", choiceCity);
            setResult(1, resultIntent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

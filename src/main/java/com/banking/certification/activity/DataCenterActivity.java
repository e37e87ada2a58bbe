/*
 * Shows a personal study report. getData sends a GET request, and on a success code the response
 * is stored in dataCenterInfo. setDataView then fills the today and week counters and the date
 * text, and plots each statistics entry's number against its day label on a line chart. setAnalyze
 * feeds the judge, single and multiple scores into the radar view. dataCenterInfo and
 * numberOfPoints are shared state: the response handler sets them, and getAxisXLables,
 * setLinesDatas and resetViewport read them, so those builders only make sense after a response
 * has been parsed.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.DataCenterInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.utils.ShareDialogFragment;
import com.banking.certification.utils.XRadarView;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

public class DataCenterActivity extends BaseActivity{
    /**
     * View fields are package-private because DataCenterActivity$$ViewBinder assigns them
     * directly; they are null until ButterKnife.bind runs.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    TextView dataCenterWeek;
    TextView dataCenterToday;
    TextView dataCenterDay;
    LineChartView mLineChartView;
    TextView dataCenterShare;
    XRadarView radarView;
    private LineChartData mLineData;
    /**
     * numberOfLines bounds the line loop in setLinesDatas and maxNumberOfLines sizes the rows of
     * randomNumbersTab; both are 1, so exactly one line is built and ChartUtils.COLORS[0] colours
     * it.
     */
    private int numberOfLines = 1;
    private int maxNumberOfLines = 1;
    /**
     * Set from the size of the statistics list in setDataView; it fixes how many points are
     * plotted and the viewport's right edge.
     */
    private int numberOfPoints;

    private float[][] randomNumbersTab;

    private boolean isHasAxes = true;
    private boolean isHasAxesNames = false;
    private boolean isHasLines = true;
    private boolean isHasPoints = true;
    private boolean isFilled = false;
    private boolean isHasPointsLabels = true;
    private boolean isCubic = true;
    /**
     * Enables point selection on the chart; because it is also passed to
     * setHasLabelsOnlyForSelected, a point's label shows only while that point is selected.
     */
    private boolean isPointsHasSelected = true;
    private boolean isPointsHaveDifferentColor;
    private ValueShape pointsShape = ValueShape.CIRCLE;
    /**
     * Filled by getAxisXLables with one label per statistics entry, at the same x index used for
     * that entry's point.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Set in the success callback and read by getAxisXLables and setLinesDatas.
     */
    private DataCenterInfo dataCenterInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle paramBundle) {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setBgColor(-15238657);

        titleBarView.setTitleBarText("数据报告");
        titleBarView.setLeftImage(1);
        titleBarView.setTitleColor(Color.WHITE);
        titleBarView.setLeftImageOnClickListerner(this);
        dataCenterShare.setOnClickListener(this);
        getData();

        radarView.setTitles(titles);
        radarView.setPercents(percents);
        radarView.setColors(colors);
        radarView.setEnabledPolygon(true);
        radarView.setEnabledBorder(false);
        radarView.setEnabledShowPoint(false);
        radarView.setTitleSize(40);
        radarView.setLayerCount(4);

    }

    private float dp2px(float dp) {
        // Adds 0.5 so that a later cast to int rounds instead of truncating, e.g. 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5 rather than 4.
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }


    /**
     * The six radar axes come in pairs: each empty title sits at an even index, which setAnalyze
     * fills with a spacer, and each labelled title takes a score; colors pairs the slots the same
     * way.
     */
    String[] titles = {"", "判断", "", "单选", "", "多选"};
    /**
     * All-zero placeholders that the radar shows until setAnalyze replaces them with scores from
     * the response.
     */
    double[] percents = {0.0, 0, 0.0, 0, 0.0, 00};
    int[] colors = {Color.parseColor("#FFFD6C31"), Color.parseColor("#FFFD6C31"), Color.parseColor("#FF436EEE"),
            Color.parseColor("#FF436EEE"), Color.parseColor("#FFFBB13C"), Color.parseColor("#FFFBB13C")};
    /**
     * Registers the response callback on the OkHttpUtils instance before starting the GET to the
     * personal report endpoint; success and error results both come back through that callback.
     */
    private void getData(){
        // 获取HTTP请求实例
        OkHttpUtils mOkHttpUtils = OkHttpUtils.getInstance();
        // 回调接口
        mOkHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String value) {
                dataCenterInfo = JsonUtils.fromJson(value, DataCenterInfo.class);
                // Only code 10000 leads to drawing; any other code shows the server's message as a
                // toast, and a success with null data leaves the placeholder views as they are.
                if (dataCenterInfo.getCode()==10000){
                    if (dataCenterInfo.getData()==null){return;}
                    setDataView(dataCenterInfo);
                    setAnalyze(dataCenterInfo);
                }else {
                    ToastUtils.showToast(DataCenterActivity.this,dataCenterInfo.getMessage());
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(DataCenterActivity.this,error);
            }
        });
        // 开启请求方法
        mOkHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/PersonalReport"), null, null);
    }

    /**
     * Alternates a fixed 0.2 spacer with each score divided by 100. For example, judge 80, single
     * 45 and many 60 give {0.2, 0.8, 0.2, 0.45, 0.2, 0.6}. The 100.0 literal forces floating-point
     * division.
     */
    private void setAnalyze(DataCenterInfo dataCenterInfo){
        double spacer = 0.2;  // 顶上也需要距离
        // 计算比例〈顶上也需要距离也是一份数〉
        double[] percents = {spacer, dataCenterInfo.getData().getJudgeNum()/100.0,
                spacer, dataCenterInfo.getData().getSingleNum()/100.0,
                spacer, dataCenterInfo.getData().getManyNum()/100.0};
        radarView.setPercents(percents);

    }

    private void setDataView(DataCenterInfo dataCenterInfo){
        // 获取最近几天的数据的日期和得分
        numberOfPoints = dataCenterInfo.getData().getStatistics().size(); // 获取学习统计的个数
        // Reallocated for each response so that its width matches the current point count.
        randomNumbersTab = new float[maxNumberOfLines][numberOfPoints]; // 生成几条线
        // Concatenating with "" turns the number into text; passing a bare int to setText would be
        // read as a string resource id.
        dataCenterToday.setText(""+dataCenterInfo.getData().getTodayNumber());
        dataCenterWeek.setText(""+dataCenterInfo.getData().getWeekNumber());
        dataCenterDay.setText("— "+dataCenterInfo.getData().getTime()+" —");

        // Order matters: the labels must exist before setLinesDatas attaches them to the X axis,
        // and resetViewport needs numberOfPoints and the chart data already set.
        getAxisXLables();//获取X轴的标注
        setPointsValues(); // 设置点的值
        setLinesDatas();//获取折线图形的数据
        resetViewport();
    }


    /**
     * X 轴的显示
     */
    private void getAxisXLables() {
        for (int i = 0; i < dataCenterInfo.getData().getStatistics().size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dataCenterInfo.getData().getStatistics().get(i).getDay()));
        }
    }

    /**
     * 为每个点生成随机值
     */
    private void setPointsValues() {
        // Fills every cell of randomNumbersTab with a value in [0, 100).
        for (int i = 0; i < maxNumberOfLines; ++i) {
            for (int j = 0; j < numberOfPoints; ++j) {
                randomNumbersTab[i][j] = (float) Math.random() * 100f;

            }
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void setLinesDatas() {
        mLineChartView.setValueSelectionEnabled(isPointsHasSelected);
        List<Line> lines = new ArrayList<Line>();

        for (int i = 0; i < numberOfLines; ++i) {
            //设置该线的坐标
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < numberOfPoints; ++j) {
                // Each point is (index, that entry's number), so a three-entry list plots at x =
                // 0, 1, 2, under the labels added at the same indices.
                values.add(new PointValue(j, dataCenterInfo.getData().getStatistics().get(j).getNumber()));

            }
            //建立折线
            Line line = new Line(values);
            // 设置该线的基本属性
            line.setColor(ChartUtils.COLORS[i]);
            line.setShape(pointsShape);
            line.setHasLines(isHasLines);
            line.setHasPoints(isHasPoints);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(isHasPointsLabels);
            // With both label flags true, a label appears only on the selected point; if
            // isPointsHasSelected were false, every point would carry a label and selection would
            // be off.
            line.setHasLabelsOnlyForSelected(isPointsHasSelected);

            if (isPointsHaveDifferentColor) {
                line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
            }
            //将点链接成线并加入折线集合里
            lines.add(line);
        }
        // 将折现集合放入数据集并设置基础值
        mLineData = new LineChartData(lines);
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);

        // 坐标轴的属性
        if (isHasAxes) {
            Axis axisX = new Axis();
            axisX.setValues(mAxisXValues);
            axisX.setTextSize(8);

            Axis axisY = new Axis().setHasLines(true);
            axisX.setTextColor(Color.GRAY);
            axisY.setTextColor(Color.GRAY);
            if (isHasAxesNames) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            mLineData.setAxisXBottom(axisX);
            mLineData.setAxisYLeft(axisY);
        } else {
            mLineData.setAxisXBottom(null);
            mLineData.setAxisYLeft(null);


        }

        // Zoom is disabled so the fixed range set by resetViewport stays as the view.
        mLineChartView.setZoomEnabled(false);
        mLineChartView.setLineChartData(mLineData);
    }

    /**
     * Pins the chart to y from 0 to 100 and x from 0 to numberOfPoints − 1, so seven entries span
     * x 0 to 6. It works on a copy of the maximum viewport, so the chart's own object is not
     * edited in place.
     */
    private void resetViewport() {
        // Reset viewport height range to (0,100)
        Viewport mMaxViewport = new Viewport(mLineChartView.getMaximumViewport());
        mMaxViewport.left = 0;
        mMaxViewport.bottom = 0;
        mMaxViewport.top = (float) 100;

        mMaxViewport.right = numberOfPoints - 1;
        mLineChartView.setMaximumViewport(mMaxViewport);
        // Setting the current viewport as well as the maximum makes the whole pinned range visible
        // at once.
        mLineChartView.setCurrentViewport(mMaxViewport);
    }


    @Override
    public void widgetClick(View view) {
        // The left title image finishes the activity. The share text opens ShareDialogFragment
        // with a fixed "content" argument, under the tag "tabs".
        if (view.getId()==R.id.left_img_view){
            activityFinish(true);
        }else if (view==dataCenterShare){
            // 底部弹出的Fragment
            Bundle bundle1 = new Bundle();
            bundle1.putString("content", "content");
            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            shareDialogFragment.setArguments(bundle1);
            shareDialogFragment.show(getSupportFragmentManager(), "tabs");
        }

    }



    @Override
    public int bindLayout() {
        return R.layout.activity_data_center;
    }
}

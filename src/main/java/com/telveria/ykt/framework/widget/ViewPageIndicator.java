/*
 * Draws a centered row of page dots, one per page, in the default colour, then redraws the dot at
 * currentIndex in the indicator colour. Radius, spacing and both colours can come from XML
 * attributes. setPageInfo sets the count and index and requests a redraw, and onSizeChanged
 * records the view size used for centering.
 */
package com.telveria.ykt.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telveria.ykt.framework.R;

public class ViewPageIndicator extends View {
    private Paint normalPaint;//默认画笔
    private Paint selectedPaint;//选中画笔
    private int viewWidth;
    private int viewHeight;
    private float pointRadius = 20;//小点半径
    private float pointInterval= 30;//小点间隔
    private int indicatorColor = Color.RED;//指示器颜色
    private int defaultColor = Color.BLUE;//默认色
    private int pageCount;
    private int currentIndex;

    public ViewPageIndicator(Context context) {
        super(context);
        initPaints();
    }

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        // Only this constructor reads the XML attributes; the code-only constructor keeps the
        // field defaults of a 20 px radius, 30 px spacing, red and blue.
        super(context, attrs);
        //获取自定义属性集合
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewPageIndicator);
        pointRadius = array.getDimension(R.styleable.ViewPageIndicator_pointRadius,pointRadius);
        pointInterval = array.getDimension(R.styleable.ViewPageIndicator_pointInterval,pointInterval);
        indicatorColor = array.getColor(R.styleable.ViewPageIndicator_indicatorColor,indicatorColor);
        defaultColor = array.getColor(R.styleable.ViewPageIndicator_defaultColor,defaultColor);

        // The paints are built after the attributes are read so they pick up the colours from XML.
        initPaints();
    }

    private void initPaints(){
        normalPaint = new Paint();
        normalPaint.setColor(defaultColor);
        normalPaint.setAntiAlias(true);//消除毛边
        normalPaint.setDither(true);//防抖动

        selectedPaint = new Paint();
        selectedPaint.setColor(indicatorColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setDither(true);
    }

    /**
     * 设置小圆点的信息
     */
    public void setPageInfo(int pageCount,int index){
        currentIndex = index;
        this.pageCount = pageCount;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //判断画笔和数量是否合法
        if (pageCount == 0 || normalPaint == null || selectedPaint == null){
            return;
        }
        float unitWidth = 2*pointRadius + pointInterval;
        canvas.save();

        canvas.translate(viewWidth/ 2,viewHeight/2);
        //画布移动
        float startCanvasX = - (( (pageCount - 1) * pointInterval + pageCount * 2 * pointRadius) ) / 2 + pointRadius;
        canvas.translate(startCanvasX,0);

        for(int i = 0;i<pageCount;i++){
            canvas.drawCircle(i * unitWidth,0f,pointRadius,normalPaint);
        }
        //画定位点
        canvas.drawCircle(currentIndex * unitWidth,0f,pointRadius,selectedPaint);
        canvas.restore();
    }
}

/*
 * A view that draws timed lyrics centred across its width, with the line at currentIndex in the
 * theme colour and the others in translucent white. The static parseLrcFile and parseLrcText read
 * LRC time tags into a map sorted by start time, then renumber it into the static lines map with
 * keys 0 to n-1 and a duration taken from the next start. Because lines and hasLyrics are static,
 * all instances share one set of lyrics. A view must be constructed before parsing, since init
 * creates lines and parsing calls lines.clear(); a later init empties the lyrics again. A caller
 * then sets currentIndex through findLineIndex and scrolls by setting offsetY.
 */
package com.evrovex.hmq.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.LrcLine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * 歌词显示
 */  
public class LrcView extends View  {  
    private boolean dragging = false;
    private float offsetY;
    private float density;
    private int currentIndex = 0;
    /**
     * Recomputed on every draw, so a value from setSIZEWORD lasts only until the next onDraw.
     */
    private int SIZEWORD = 0;
    /**
     * Scaled by density in init: at density 2 the gap is 40 px.
     */
    private int INTERVALHEIGHT = 20;
    private DisplayMetrics displayMetrics;
    private Context context;
    /**
     * Both paints are replaced by configured ones in init.
     */
    Paint currentPaint= new Paint();
    Paint notCurrentPaint = new Paint();
    private static TreeMap<Integer, LrcLine> lines;//  用于存放歌词内容(key：行序号)
    private float centerX;
    private static boolean hasLyrics = false;
    
    public LrcView(Context context) {
        super(context);  
        this.context = context;
        init();  
    }  
    
    public LrcView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.context = context;
        init();  
    }  
    
    @Override  
    protected void onDraw(Canvas canvas) { 
    	// The cast applies to density alone: at density 2.75 this is 2 * 13 = 26.
    	SIZEWORD = (int) density*13;
    	if(hasLyrics) {
	    	currentPaint.setTextSize(SIZEWORD);
	    	notCurrentPaint.setTextSize(SIZEWORD);
	    	// A null here (no lyrics parsed or index past the end) falls back to the not-found
	    	// message at a fixed y of 310.
	    	LrcLine lrcLine = lines.get(currentIndex);
	    	if (lrcLine == null) {
	    		notCurrentPaint.setTextSize(SIZEWORD);
	        	canvas.drawText("找不到歌词", centerX, 310, notCurrentPaint);
	    	}else {
	        	// Line i sits at offsetY + pitch * i: with SIZEWORD 26 and gap 40 the pitch is 66,
	        	// so index 3 with offsetY -100 lands at y 98.
	        	canvas.drawText(lrcLine.text, centerX, offsetY + (SIZEWORD + INTERVALHEIGHT) * currentIndex, currentPaint);
	    	    // Earlier lines are drawn upward until one would sit above the top edge.
	    	    for (int i = currentIndex-1; i>=0; i--) {  
	        	    LrcLine line = lines.get(i);
	        	    float text_pos_y = offsetY + (SIZEWORD + INTERVALHEIGHT) * i;  
	        	    if(text_pos_y < 0) break;  
	        	    canvas.drawText(line.text, centerX, offsetY + (SIZEWORD + INTERVALHEIGHT) * i, notCurrentPaint);  
	    	    }  
	    	    // Later lines are drawn downward until one passes y 600.
	    	    for (int i = currentIndex+1; i < lines.size(); i++) {  
	        	    LrcLine line = lines.get(i);
	        	    float text_pos_y = offsetY + (SIZEWORD + INTERVALHEIGHT) * i;  
	        	    if(text_pos_y > 600) break;  
	        	    canvas.drawText(line.text, centerX, offsetY + (SIZEWORD + INTERVALHEIGHT) * i, notCurrentPaint);  
	    	    }  
	    	} 
    	} else {
    		notCurrentPaint.setTextSize(SIZEWORD);
        	canvas.drawText("找不到歌词", centerX, 310, notCurrentPaint);
    	}
        super.onDraw(canvas);  
    }  

    // 不可拖动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and nothing happens, so the lyrics cannot be dragged.
        return true;  
    }  
    
    /**
     * The context must be an Activity; any other context fails this cast with a
     * ClassCastException.
     */
    public void init() {
        displayMetrics = new DisplayMetrics();  
        ((Activity)context).getWindowManager().getDefaultDisplay().  
        getMetrics(displayMetrics);
        density = displayMetrics.density;
        INTERVALHEIGHT = (int) (INTERVALHEIGHT*density);
        
        // This replaces the shared static map, dropping lyrics parsed before this view was built.
        lines = new TreeMap<Integer, LrcLine>();  
       
        offsetY = 0;
        
        notCurrentPaint = new Paint();  
        notCurrentPaint.setTextAlign(Paint.Align.CENTER);  
        notCurrentPaint.setColor(Color.WHITE);  
        notCurrentPaint.setAntiAlias(true);  
        notCurrentPaint.setDither(true);
        notCurrentPaint.setAlpha(180);
        
        currentPaint = new Paint();  
        currentPaint.setTextAlign(Paint.Align.CENTER);  
        currentPaint.setColor(getResources().getColor(R.color.app_theme));  
        currentPaint.setAntiAlias(true);
        currentPaint.setAlpha(255);
    }  
    
    @Override  
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {  
        // The paints align text to the centre, so drawing at half the width centres every line.
        centerX = 0.5f * w;  
        super.onSizeChanged(w, h, oldw, oldh);  
    }  
    
    /** 
     * 返回使歌词滚动到中间位置的偏移量 
     */  
    public Float calcScrollOffset() {  
        float wantY = 170;  
        // When the current line sits below y 220, a twentieth of that distance is returned: at y
        // 420 the result is 10. Otherwise the result is 0.
        if (offsetY + (SIZEWORD + INTERVALHEIGHT) * currentIndex > wantY + 50) {  
            return (offsetY + (SIZEWORD + INTERVALHEIGHT) * currentIndex - wantY - 50) / 20;  
        } else if (offsetY + (SIZEWORD + INTERVALHEIGHT) * currentIndex <  wantY - 50) {
        	return 0f; 
        }
        return 0f;  
    }  
    
    /** 
     * 根据时间来找出当前唱到哪一行了，以设置currentIndex 
     * 
     * @param time 当前唱的时间 
     * @return 对应这个时间的行数 
     */  
    public int findLineIndex(int time) {
    	if(hasLyrics) {
	        int sum = 0;  
	        // Counts lines that start strictly before time; keys run 0 to n-1, so every get finds
	        // a line. With starts 0, 5000 and 9000 and a time of 6000, two lines count and the
	        // index becomes 1.
	        for (int i = 0; i < lines.size(); i++) {  
	        	LrcLine line = lines.get(i);  
	            if (line.time < time)  
	                ++sum;  
	            else  
	                continue;  
	        }  
	        currentIndex = sum - 1;  
	        // A time at or before the first start gives a count of 0, so the index is floored to
	        // the first line.
	        if (currentIndex < 0) {  
	            currentIndex = 0;  
	        }
	        return currentIndex;
    	} else {
    		return 0;
    	}
    }  
    
    /**
     * The start in ms of a time tag split into minutes, seconds and hundredths, or null when a
     * field is not a number. The third field counts hundredths: (1 * 60 + 23) * 1000 + 45 * 10 =
     * 83450 ms.
     */
    private static Integer tagStart(String[] splitTime) {
        try {
            return (Integer.parseInt(splitTime[0]) * 60 + Integer.parseInt(splitTime[1])) * 1000
                    + Integer.parseInt(splitTime[2]) * 10;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 
     * Read Lyrics from lrc file, and process them
     * 
     * @param file 要访问的歌词文件所在位置 
     */  
    public static void parseLrcFile(String file) {  
    	TreeMap<Integer, LrcLine> byStart = new TreeMap<Integer, LrcLine>(); 
    	FileInputStream fis = null;
        try {  
            File f = new File(file);  
            // A missing path returns before lines.clear, so old lines remain, but onDraw shows the
            // not-found message.
            if (!f.isFile()) {
            	hasLyrics = false;
            	return;
            }
            hasLyrics = true;
            fis = new FileInputStream(f);  
            BufferedReader br = new BufferedReader(new InputStreamReader(  
                    fis, "UTF-8"));  
  
            String row = "";  
            LrcLine line = null;  
            String tag = "";  
            Pattern mPattern = Pattern.compile("\\d{2}");  
            while ((row = br.readLine()) != null) {  
                // "[00:12.34]text" becomes "00:12.34@text" and splits into the tag and the text.
                row = row.replace("[", "");  
                row = row.replace("]", "@");  
  
                String splitLrcData[] = row.split("@");  
                // 无歌词文本的行（如lrc头部信息）
                if (row.endsWith("@")) {  
                    for (int j = 0; j < splitLrcData.length; j++) {  
                        tag = splitLrcData[j];  
                        // "01:23.45" becomes "01@23@45" with three fields; a header tag such as
                        // "ti:Name" gives two fields and is skipped.
                        tag = tag.replace(":", ".");  
                        tag = tag.replace(".", "@");  
  
                        String splitTime[] = tag.split("@");  
                        Matcher m = mPattern.matcher(splitTime[0]);  
                        // The regex checks only the minutes field, which must be exactly two
                        // digits; tagStart returns null when another field is not a number.
                        if (splitTime.length == 3 && m.matches()) {  
                            Integer start = tagStart(splitTime);
                            if (start == null) {
                                continue;
                            }

                            line = new LrcLine();  
                            line.time = start;  
                            line.text = "";  
                            // Keyed by start time, so a later tag with the same time replaces the
                            // earlier line.
                            byStart.put(start, line);  
                        }  
                    }  
                } else {
                    // Several tags on one row share its text: "[00:10.00][01:10.00]la" gives two
                    // lines.
                    String lyric = splitLrcData[splitLrcData.length - 1];  
                    for (int j = 0; j < splitLrcData.length - 1; j++) {  
                        tag = splitLrcData[j];  
                        tag = tag.replace(":", ".");  
                        tag = tag.replace(".", "@");  
  
                        String splitTime[] = tag.split("@");  
                        Matcher m = mPattern.matcher(splitTime[0]);  
                        if (splitTime.length == 3 && m.matches()) {  
                            Integer start = tagStart(splitTime);
                            if (start == null) {
                                continue;
                            }
  
                            line = new LrcLine();  
                            line.time = start;  
                            line.text = lyric;  
                            byStart.put(start, line);  
                        }  
                    }  
                }  
  
            }  
            fis.close();  
        } catch (FileNotFoundException e) {  
        } catch (IOException e) {  
            // After a read error the flag is false, yet lines is still rebuilt from the tags read
            // so far.
            hasLyrics = false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }  
        // Each line is stored once the next one is reached, with duration set to the gap: starts
        // 1000, 4000 and 9500 give durations 3000 and 5500 at indexes 0 and 1, and the last line
        // goes to index 2. An empty map leaves lines empty.
        lines.clear(); 
        Object[] starts = byStart.keySet().toArray(); 
        int index = 0;
        LrcLine entry = null; 
        LrcLine lineBefore = null; 
        for (Object key : starts) { 
        	entry = byStart.get(key); 
        	if(lineBefore==null) {
        		lineBefore = entry; 
        	} else {
        		lineBefore.duration = entry.time - lineBefore.time;
        		lines.put(new Integer(index), lineBefore); 
        		index++;
        		lineBefore = entry; 
        	}
        	// Keys are unique, so only the last key passes. It is stored at index, the next free
        	// index, so a single entry lands at 0.
        	if(!starts[starts.length-1].equals(key))
        		continue;
    		lines.put(new Integer(index), entry); 
        }
    }

    /** 
     * Read Lyrics from lrc text, and process them
     * 
     * @param text 歌词文本内容 
     */  
    public static void parseLrcText(String text) {  
    	TreeMap<Integer, LrcLine> byStart = new TreeMap<Integer, LrcLine>();
    	// Null or empty text clears the flag and leaves lines untouched.
    	if(TextUtils.isEmpty(text)) {
    		hasLyrics = false;
    	} else {
    		hasLyrics = true;
            String row = "";
            LrcLine line = null;  
            String tag = "";  
            Pattern mPattern = Pattern.compile("\\d{2}");  
            // Text with no newline is not parsed at all, so byStart stays empty and the clear
            // below empties lines.
            if(text.contains("\n")) {
            	int lineNum = text.split("\n").length; 
            	for(int i=0; i<lineNum; i++) {
            		row = text.split("\n")[i]; 
            		// Blank rows are skipped; the other rows are parsed the same way as in
            		// parseLrcFile.
            		if(TextUtils.isEmpty(row))
            			continue;
	                row = row.replace("[", "");  
	                row = row.replace("]", "@");  
	                String splitLrcData[] = row.split("@");  
	                // 无歌词文本的行（如lrc头部信息）
	                if (row.endsWith("@")) {  
	                    for (int j = 0; j < splitLrcData.length; j++) {  
	                        tag = splitLrcData[j];  
	                        tag = tag.replace(":", ".");  
	                        tag = tag.replace(".", "@");  
	  
	                        String splitTime[] = tag.split("@");  
	                        Matcher m = mPattern.matcher(splitTime[0]);  
	                        if (splitTime.length == 3 && m.matches()) {  
	                            Integer start = tagStart(splitTime);
	                            if (start == null) {
	                                continue;
	                            }
	
	                            line = new LrcLine();  
	                            line.time = start;  
	                            line.text = "";  
	                            byStart.put(start, line);  
	                        }  
	                    }  
	                } else {
	                    String lyric = splitLrcData[splitLrcData.length - 1];  
	                    for (int j = 0; j < splitLrcData.length - 1; j++) {  
	                        tag = splitLrcData[j];  
	                        tag = tag.replace(":", ".");  
	                        tag = tag.replace(".", "@");  
	  
	                        String splitTime[] = tag.split("@");  
	                        Matcher m = mPattern.matcher(splitTime[0]);  
	                        if (splitTime.length == 3 && m.matches()) {  
	                            Integer start = tagStart(splitTime);
	                            if (start == null) {
	                                continue;
	                            }
	  
	                            line = new LrcLine();  
	                            line.time = start;  
	                            line.text = lyric;  
	                            byStart.put(start, line);  
	                        }  
	                    }  
	                }  
            	}
            }

            // The same renumbering as in parseLrcFile: keys 0 to n-1, each duration taken from the
            // next start.
            lines.clear(); 
            Object[] starts = byStart.keySet().toArray(); 
            int index = 0;
            LrcLine entry = null; 
            LrcLine lineBefore = null; 
            for (Object key : starts) { 
            	entry = byStart.get(key); 
            	if(lineBefore==null) {
            		lineBefore = entry; 
            	} else {
            		lineBefore.duration = entry.time - lineBefore.time;
            		lines.put(new Integer(index), lineBefore); 
            		index++;
            		lineBefore = entry; 
            	}
            	if(!starts[starts.length-1].equals(key))
            		continue;
        		lines.put(new Integer(index), entry); 
            }
    	}
    }


	public float getOffsetY() {
		return offsetY;
	}


	/**
	 * Nothing here redraws the view, so a caller must invalidate it for the new offset to show.
	 */
	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}


	public int getSIZEWORD() {
		return SIZEWORD;
	}


	public void setSIZEWORD(int sizeWord) {
		SIZEWORD = sizeWord;
	}
}

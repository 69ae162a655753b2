/*
 * Builds one player's scorecard row: a rank cell, a PlayerScoreHeader, and a horizontal ScrollArea
 * of ScoreMarkItem cells. Each nine that is played adds nine hole cells and a subtotal cell with
 * hole 100, and every row ends with a grand total cell with hole 1000. All cells are kept in items
 * in display order, so getOutTotalItem and getInTotalItem can find subtotals by side and hole.
 */
package com.aldador.golf.ui.views.scorecard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.ScorecardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子记分表行，包括球员列，每个球洞得分列，TOTAL( OUT / IN / TOT ) 列<br>
 * 
 *
 */
public class PlayerScoreRow extends LinearLayout{
	/**
	 * Every cell in the order it was added, ending with grandTotalItem.
	 */
	public List<ScoreMarkItem> items;
	/**
	 * Holds only the one ScrollArea made in the constructor.
	 */
	private List<ScrollArea> scrollAreas;
	public PlayerScoreHeader header;
	private LayoutInflater inflater;
	private int handicap;
	public ScoreMarkItem grandTotalItem;
	public Member player;
	
	/**
	 * userId picks the player from sa.member_list. If no member matches, player is null and that
	 * null is passed to the header and every cell. A rank above zero is shown; otherwise the rank
	 * cell is blank.
	 */
	public PlayerScoreRow(Activity activity, GameDetail sa, ScorecardInfo scoreInfo, int userId, int handicap, int rank){
        super(activity);
		player = findMember(userId, scoreInfo, sa);
        this.handicap = handicap;
        items = new ArrayList<ScoreMarkItem>();
        inflater = LayoutInflater.from(activity);
        setOrientation(VERTICAL);
        scrollAreas = new ArrayList<ScrollArea>();
        LinearLayout scoreRow = new LinearLayout(activity);
        scoreRow.setOrientation(LinearLayout.HORIZONTAL);
        header = new PlayerScoreHeader(activity, player);
        LayoutParams rankCellLayoutParams = new LayoutParams(GolfUtils.dip2px(activity, 40), LayoutParams.MATCH_PARENT);
        CellTextView rankCell = newCell(activity);
        if(rank > 0){
        	rankCell.setText(rank + "");
        }else{
        	rankCell.setText("");
        }
		scoreRow.addView(rankCell, rankCellLayoutParams );
        scoreRow.addView(header);
        // The listener is set on the whole header, so a tap opens the player's profile unless the
        // player is the current user.
        header.setOnClickListener(new PlayerRowClickListener(this, activity));
        
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        // 1: 仅前九洞，2: 仅后九洞，3: 前后十八洞
        int courseIO = sa.in_out_course_type;
        // With courseIO 3 both blocks run, giving 9+1+9+1+1 = 21 cells. With 1 or 2 only one block
        // runs, giving 11. Any other value leaves only the grand total.
        if(courseIO == 1 || courseIO == 3){
            for(int i = 1;i < 10; i ++){
            	// Side 0 is the front nine, and holes are numbered 1 to 9 within each side.
            	ScoreMarkItem item = new ScoreMarkItem(activity, 0, i, player, scoreInfo, handicap);
                content.addView(item, GolfUtils.getChengjiAndTongjiItemLayoutParams());
                items.add(item);
            }
            // getOutTotalItem finds this cell by side 0 and hole 100.
            ScoreMarkItem item = new ScoreMarkItem(activity, 0, 100, player, scoreInfo, handicap);
            content.addView(item, GolfUtils.getChengjiAndTongjiItemLayoutParams());
            items.add(item);
        }
        if(courseIO == 2 || courseIO == 3){
            for(int i = 1;i < 10; i ++){
                ScoreMarkItem item = new ScoreMarkItem(activity,1, i, player, scoreInfo, handicap);
                content.addView(item, GolfUtils.getChengjiAndTongjiItemLayoutParams());
                items.add(item);
            }
            ScoreMarkItem item = new ScoreMarkItem(activity, 1, 100, player, scoreInfo, handicap);
            content.addView(item, GolfUtils.getChengjiAndTongjiItemLayoutParams());
            items.add(item);
        }
        // The grand total uses side 1 with hole 1000, so the hole 100 lookups never match it, even
        // on a front-nine-only card.
        grandTotalItem = new ScoreMarkItem(activity, 1, 1000, player, scoreInfo, handicap);
        content.addView(grandTotalItem, GolfUtils.getChengjiAndTongjiItemLayoutParams());
        items.add(grandTotalItem);
        ScrollArea scrollArea = new ScrollArea(activity);
        scrollArea.addView(content, GolfUtils.getChengjiAndTongjiItemLayoutParams());
        scrollAreas.add(scrollArea);
        scoreRow.addView(scrollArea, GolfUtils.getChengjiAndTongjiRowLayoutParams());
        addView(scoreRow, GolfUtils.getChengjiAndTongjiRowLayoutParams());
	}
	
	private CellTextView newCell(Context context){
		return new CellTextView(context, R.drawable.bg_edittext_normal_title, 18, Color
        .parseColor("#333333"), 
        GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40));
	}

    /**
     * Linear search of sk.member_list by user_id that returns the first match or null. scoreInfo
     * is not read.
     */
    private Member findMember(int userId, ScorecardInfo scoreInfo, GameDetail sk){
    	Member out = null;
    	for(Member m : sk.member_list){
    		if(m.user_id == userId){
    			out = m;
    			break;
    		}
    	}
    	return out;
    }
	
	/**
	 * Returns the back-nine subtotal (side 1, hole 100), or null when the course type added no
	 * back nine.
	 */
	public ScoreMarkItem getInTotalItem(){
		ScoreMarkItem out = null;
		for(ScoreMarkItem i : items){
			if(i.side == 1 && i.hole == 100){
				out = i;
				break;
			}
		}
		return out;
	}
	
	/**
	 * The same search for the front-nine subtotal on side 0.
	 */
	public ScoreMarkItem getOutTotalItem(){
		ScoreMarkItem out = null;
		for(ScoreMarkItem i : items){
			if(i.side == 0 && i.hole == 100){
				out = i;
				break;
			}
		}
		return out;
	}

	public List<ScrollArea> getScrollArea() {
		return scrollAreas;
	}

}

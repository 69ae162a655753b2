/*
 * Lists clubs, showing each one's name, address, distance from
 * ActivityMyGameSelectGround.defaultLocation and logo. changeData can swap the club list at any
 * time and refreshes the list; a null list shows no rows. Logos are loaded through an
 * ImageDownloader that uses a placeholder drawable.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.ActivityMyGameSelectGround;

import common.net.api.model.venue.Club;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;

import java.util.ArrayList;

public class GameGroupAdapter extends BaseListAdapter
{
    Activity activity;
    Context context;
	private ArrayList<Club> games;
	private ImageDownloader imageLoader;
	
    public final void changeData(ArrayList<Club> data)
    {
    	games = data;
    	notifyDataSetChanged();
    }
    
    /**
     * The first activity goes to the base class and the context field; the second is used for
     * image loading.
     */
    public GameGroupAdapter(Activity context,Activity activity, ArrayList<Club> data)
    {
        super(context);
        this.context = context;
        this.activity = activity;
        this.games = data;
        if(imageLoader == null)
        {
	        imageLoader = new ImageDownloader(activity,
					R.drawable.golf_home_bottom_btn_mine_normal);
        }
    }

    @Override
    public int getCount()
    {
        return games != null ? games.size() : 0;
    }

    @Override
    public Club getItem(int position)
    {
        return games.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
    	GameViewHolder holder;
    	// A view without a holder tag is inflated afresh, and its four child views are looked up
    	// into a new holder.
    	if (view == null || view.getTag() == null)
        {
            holder = new GameViewHolder(this);
            view = inflater.inflate(R.layout.em_item_game_group, null);
          
            holder.nameView = (TextView)view.findViewById(R.id.name);
            holder.addressView = (TextView)view.findViewById(R.id.address);
            holder.distanceView = (TextView)view.findViewById(R.id.distance);
            holder.iconView = (ImageView)view.findViewById(R.id.icon);
        }
    	else
    	{
    		holder = (GameViewHolder)view.getTag();
            if (holder == null)
            {
                CommonUtils.logE("holder == null");
            }
    	}        

        Club whiteboard = games.get(position);
        holder.nameView.setText(whiteboard.name);
        holder.addressView.setText(whiteboard.address);
        
        //公里数保留两位小数
        double distance = CommonUtils.getDistance(whiteboard.location, ActivityMyGameSelectGround.defaultLocation)/(double)1000;
        // The getDistance result is divided by 1000 and then rounded to two decimals: 1234.5 gives
        // 1.2345, Math.round(123.45) is 123, and the label reads 1.23KM. Anything under 0.005
        // rounds to 0.0 and the label is made invisible.
        double distance1 = (double)Math.round(distance*100)/100;
        holder.distanceView.setText(distance1+"KM");
        if(distance1==0.0)
        	holder.distanceView.setVisibility(View.INVISIBLE);
        // The logo URL is stored as the icon's tag before the load is requested; a club with no
        // logo leaves the icon as it was.
        if(!CommonUtils.isNullOrEmpty(whiteboard.logo))
        {
        	holder.iconView.setTag(whiteboard.logo);

        	imageLoader.DisplayImage(whiteboard.logo, activity, holder.iconView);
        }
        return view;
    }
}

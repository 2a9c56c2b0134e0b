/*
 * Records which of the sixteen background cells was tapped in the select activity's selectedIndex,
 * then has the activity show that choice.
 */
package com.melvovan.flower;

import android.view.View;

/**
 * Maps the 4x4 grid of cells l_RC to indexes 1..16 as (R-1)*4+C, e.g. l_23 gives 7.
 */
final class BackgroundIndexClickListener implements View.OnClickListener{
	/**
	 * The confirm listener later saves this same field.
	 */
	final ActForSelelectBK selectActivity;
	
	BackgroundIndexClickListener(ActForSelelectBK act){
		this.selectActivity = act;
	}
	
	@Override
	public final void onClick(View v) {
		// The lookup goes id by id. A view with none of these ids leaves selectedIndex unchanged,
		// and showSelected still runs with the old value.
		if(v.getId()==R.id.l_11){
			selectActivity.selectedIndex = 1;
		}else if(v.getId()==R.id.l_12){
			selectActivity.selectedIndex = 2;
		}else if(v.getId()==R.id.l_13){
			selectActivity.selectedIndex = 3;
		}else if(v.getId()==R.id.l_14){
			selectActivity.selectedIndex = 4;
		}else if(v.getId()==R.id.l_21){
			selectActivity.selectedIndex = 5;
		}else if(v.getId()==R.id.l_22){
			selectActivity.selectedIndex = 6;
		}else if(v.getId()==R.id.l_23){
			selectActivity.selectedIndex = 7;
		}else if(v.getId()==R.id.l_24){
			selectActivity.selectedIndex = 8;
		}else if(v.getId()==R.id.l_31){
			selectActivity.selectedIndex = 9;
		}else if(v.getId()==R.id.l_32){
			selectActivity.selectedIndex = 10;
		}else if(v.getId()==R.id.l_33){
			selectActivity.selectedIndex = 11;
		}else if(v.getId()==R.id.l_34){
			selectActivity.selectedIndex = 12;
		}else if(v.getId()==R.id.l_41){
			selectActivity.selectedIndex = 13;
		}else if(v.getId()==R.id.l_42){
			selectActivity.selectedIndex = 14;
		}else if(v.getId()==R.id.l_43){
			selectActivity.selectedIndex = 15;
		}else if(v.getId()==R.id.l_44){
			// l_44 gives (4-1)*4+4 = 16, the last cell.
			selectActivity.selectedIndex = 16;
		}
		selectActivity.showSelected(selectActivity.selectedIndex);
	}
}

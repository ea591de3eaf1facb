/*
 * Abstract base for a lyric-line time editor. It holds minute, second and centisecond
 * NumberPickers, a TextView, and the LyricLineItem that TimeSettingBinding reads into the pickers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.BindingBase;
import app.lyric.LyricLineItem;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public abstract class NumberPickerBinding extends BindingBase
{
	public static final int bindingVersion = 0;
	
	public LyricLineItem setting;
	
	public final NumberPicker centisecondsPicker;
	public final NumberPicker minutesPicker;
	public final NumberPicker secondsPicker;
	public final TextView textView;

	public NumberPickerBinding( Object obj, View view, NumberPicker centisecondsPicker, NumberPicker minutesPicker, NumberPicker secondsPicker, TextView text ) 
	{
		super( 1, view, obj );

		this.centisecondsPicker = centisecondsPicker;
		this.minutesPicker = minutesPicker;
		this.secondsPicker = secondsPicker;
		
		this.textView = text;
	}
}

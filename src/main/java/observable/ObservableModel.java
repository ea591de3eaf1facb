package observable;

import androidx.databinding.BaseObservable;

/**
 * BaseObservable under the name the app's bound models extend.
 */
public class ObservableModel extends BaseObservable {
}

/*
 * Holds the two LiveData streams that the navigation code shares: the current NavigationState and
 * the loaded menu structure. Outside readers get read-only LiveData, while updates are posted, so
 * they may come from any thread and reach observers later on the main thread.
 */
package info.solnelix.churchsinging.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NavigationStateModel {
    private MutableLiveData<NavigationState> mNavState = new MutableLiveData<>();
    private MutableLiveData<MenuStructure> mMenuStruct = new MutableLiveData<>();
    NavigationStateModel() {}

    public LiveData<NavigationState> getNavState() {
        return mNavState;
    }

    public LiveData<MenuStructure> getMenuStruct() {
        return mMenuStruct;
    }

    void updateNavState(NavigationState newState) {
        // Several posts made before dispatch collapse into the last one, so observers may not see
        // every intermediate state.
        mNavState.postValue(newState);
    }

    void updateMenuStruct(MenuStructure menuStruct) {
        mMenuStruct.postValue(menuStruct);
    }
}

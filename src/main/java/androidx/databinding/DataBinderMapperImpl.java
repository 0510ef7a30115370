package androidx.databinding;

import android.view.View;

import com.welvidor.natives.ivp.R;

import databinding.FragmentFoundBinding;
import zf.ActivityVideoBinding;

/**
 * The app's merged DataBinding mapper, which DataBindingUtil loads by this name: the layouts that the
 * built screens inflate through DataBindingUtil, each to its binding. (The tree's module mappers stay out
 * of the build: see source-excludes.txt.)
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    static final class AppMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.activity_video) {
                return ActivityVideoBinding.bind(view);
            }
            if (layoutId == R.layout.fragment_found) {
                return FragmentFoundBinding.bind(view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}

package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav), which no registry serves here.
 * Only the members the app calls. Each root index has its own stack of fragments in one container;
 * pushing hides (HIDE strategy) or detaches the top fragment and adds the new one, popping removes
 * the top and shows the one under it. Stacks survive recreation through onSaveInstanceState.
 */
public class FragNavController {

    /** Hide strategy: the fragment under a pushed one is hidden and keeps its view. */
    public static final int HIDE = 1;

    private static final String KEY_INDEX = "fragnav_index";
    private static final String KEY_COUNTER = "fragnav_counter";
    private static final String KEY_STACK = "fragnav_stack_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private RootFragmentListener rootFragmentListener;
    private int fragmentHideStrategy;
    private int currentStackIndex;
    private int tagCounter;

    public FragNavController(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setFragmentHideStrategy(int fragmentHideStrategy) {
        this.fragmentHideStrategy = fragmentHideStrategy;
    }

    /** Restores the stacks from savedInstanceState, or shows the root fragment of index. */
    public void initialize(int index, Bundle savedInstanceState) {
        stacks.clear();
        for (int i = 0; i < rootFragmentListener.getNumberOfRootFragments(); i++) {
            stacks.add(new ArrayList<>());
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_INDEX)) {
            currentStackIndex = savedInstanceState.getInt(KEY_INDEX);
            tagCounter = savedInstanceState.getInt(KEY_COUNTER);
            for (int i = 0; i < stacks.size(); i++) {
                ArrayList<String> tags = savedInstanceState.getStringArrayList(KEY_STACK + i);
                if (tags == null) continue;
                for (String tag : tags) {
                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    if (fragment != null) stacks.get(i).add(fragment);
                }
            }
            if (!currentStack().isEmpty()) return;
        }
        currentStackIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment root = rootFragmentListener.getRootFragment(index);
        transaction.add(containerId, root, nextTag());
        transaction.commit();
        currentStack().add(root);
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, null);
    }

    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation);
        }
        Fragment current = currentFragment();
        if (current != null) {
            if (fragmentHideStrategy == HIDE) transaction.hide(current);
            else transaction.detach(current);
        }
        transaction.add(containerId, fragment, nextTag());
        transaction.commit();
        currentStack().add(fragment);
    }

    /** Removes the top fragment and shows the one under it; false when only the root is left. */
    public boolean popFragment() {
        List<Fragment> stack = currentStack();
        if (stack.size() <= 1) return false;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(stack.remove(stack.size() - 1));
        reveal(transaction, currentFragment());
        transaction.commit();
        return true;
    }

    public boolean isRootFragment() {
        return currentStack().size() <= 1;
    }

    /** Removes every fragment above the root of the current stack. */
    public void clearStack() {
        List<Fragment> stack = currentStack();
        if (stack.size() <= 1) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        reveal(transaction, currentFragment());
        transaction.commit();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_INDEX, currentStackIndex);
        outState.putInt(KEY_COUNTER, tagCounter);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) tags.add(fragment.getTag());
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    private void reveal(FragmentTransaction transaction, Fragment fragment) {
        if (fragment == null) return;
        if (fragmentHideStrategy == HIDE) transaction.show(fragment);
        else transaction.attach(fragment);
    }

    private List<Fragment> currentStack() {
        return stacks.get(currentStackIndex);
    }

    private Fragment currentFragment() {
        List<Fragment> stack = currentStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private String nextTag() {
        return "fragnav_" + (tagCounter++);
    }

    /** Supplies the root fragment of each stack. */
    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }
}

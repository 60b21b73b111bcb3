/*
 * Fills three fields of a CourseListFragment from stored javax.inject providers. injectMembers
 * calls injectFragment, which gets a DictionaryDao, a TeacherDao and a LoadingViewModel and writes
 * each one through a static setter. The setters' names do not all match the fields they write:
 * setCourseProvide writes dictionaryProvide, and setLogin writes iLoginProvide.
 */
package com.telveria.ykt.study.ui.main;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListFragmentMembersInjector implements MembersInjector<CourseListFragment> {
    private final Provider<DictionaryDao> courseProvider;

    private final Provider<TeacherDao> teacherProvider;

    private final Provider<LoadingViewModel> loginProvider;

    public CourseListFragmentMembersInjector(Provider<DictionaryDao> courseProvider,
                                             Provider<TeacherDao> teacherProvider,
                                             Provider<LoadingViewModel> loginProvider) {
        this.courseProvider = courseProvider;
        this.teacherProvider = teacherProvider;
        this.loginProvider = loginProvider;
    }

    public static MembersInjector<CourseListFragment> create(Provider<DictionaryDao> courseProvider,
      Provider<TeacherDao> teacherProvider, Provider<LoadingViewModel> loginProvider) {
        return new CourseListFragmentMembersInjector(courseProvider, teacherProvider, loginProvider);
    }

    @Override
    public void injectMembers(CourseListFragment instance) {
        injectFragment(instance);
    }

    /**
     * Injects the injections into the {@link CourseListFragment#dictionaryProvider} field.
     */
    public static void setCourseProvide(CourseListFragment instance, DictionaryDao dictionaryProvide) {
        instance.dictionaryProvide = dictionaryProvide;
    }

    /**
     * Injects the injections into the {@link CourseListFragment#teacherProvider} field.
     */
    public static void setTeacherProvide(CourseListFragment instance, TeacherDao teacherProvider) {
        instance.teacherProvide = teacherProvider;
    }

    /**
     * Injects the injections into the {@link CourseListFragment#loginProvider} field.
     */
    public static void setLogin(CourseListFragment instance, LoadingViewModel loginProvider) {
        // Writes iLoginProvide, the fragment's LoadingViewModel field, with no null check.
        instance.iLoginProvide = loginProvider;
    }

    /**
     * Fields are written in the order dictionary, teacher, login. Each call asks all three
     * providers again, so a second injection replaces every field with whatever the providers
     * return at that time.
     */
    public void injectFragment(CourseListFragment instance) {
        setCourseProvide(instance, courseProvider.get());
        setTeacherProvide(instance, teacherProvider.get());
        setLogin(instance, loginProvider.get());
    }
}

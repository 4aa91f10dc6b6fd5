/*
 * Registers the profile feature's component, repositories and view models in a Koin module. The
 * component is a single, so one instance is shared for the life of the Koin context. Every other
 * entry is a factory, so each request builds a fresh object and no state is shared between view
 * models. Dependencies fetched with get() are resolved by type from whatever modules are loaded
 * alongside this one. Some repositories are built inline, so they exist only inside the view model
 * that owns them.
 */
package com.lansafen.mobile.features.profile.impl.di

import com.lansafen.mobile.features.profile.api.component.ProfileComponent
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.repository.UpdateAddressBookRepositoryImpl
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressViewModel
import com.lansafen.mobile.features.profile.impl.addressbook.repository.AddressBookRepositoryImpl
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookMavericksState
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookViewModel
import com.lansafen.mobile.features.profile.impl.change_password.repository.ChangePasswordRepositoryImpl
import com.lansafen.mobile.features.profile.impl.change_password.vm.ChangePasswordViewModel
import com.lansafen.mobile.features.profile.impl.change_password.vm.ChangePasswordViewState
import com.lansafen.mobile.features.profile.impl.component.ProfileComponentImpl
import com.lansafen.mobile.features.profile.impl.edit_profile.repository.UpdateProfileRepository
import com.lansafen.mobile.features.profile.impl.edit_profile.repository.UpdateProfileRepositoryImpl
import com.lansafen.mobile.features.profile.impl.edit_profile.vm.EditProfileViewModel
import com.lansafen.mobile.features.profile.impl.edit_profile.vm.EditProfileViewState
import com.lansafen.mobile.features.profile.impl.profile.repository.ProfileRepository
import com.lansafen.mobile.features.profile.impl.profile.repository.ProfileRepositoryImpl
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileMavericksState
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileViewModel
import com.lansafen.mobile.features.profile.impl.remove_account.model.RemoveAccountMavericksViewState
import com.lansafen.mobile.features.profile.impl.remove_account.repository.RemoveAccountRepository
import com.lansafen.mobile.features.profile.impl.remove_account.repository.RemoveAccountRepositoryImpl
import com.lansafen.mobile.features.profile.impl.remove_account.vm.RemoveAccountViewModel
import org.koin.dsl.module

/**
 * Every get() below needs a matching definition in a loaded module, or resolution throws when that
 * entry is first requested rather than when the module loads.
 */
val implModule = module {

    // Registered under the ProfileComponent interface, so callers asking for the API type receive
    // this one shared ProfileComponentImpl.
    single<ProfileComponent> {
        ProfileComponentImpl()
    }

    // As a factory, AddressBookViewModel and ProfileViewModel each get their own
    // ProfileRepositoryImpl and cannot see each other's instance.
    factory<ProfileRepository> {
        ProfileRepositoryImpl(
            remoteDataSource = get(),
            storeConfigurationProvider = get()
        )
    }

    // Bound to the interface so the get() in EditProfileViewModel resolves here.
    factory<UpdateProfileRepository> {
        UpdateProfileRepositoryImpl(
            profileService = get(),
            addAddressService = get(),
            editAddressService = get()
        )
    }

    // AddressBookRepositoryImpl is created inline rather than registered, so nothing else can
    // inject it or swap it out through Koin.
    factory<AddressBookViewModel> {
        AddressBookViewModel(
            initialState = AddressBookMavericksState(),
            addressBookRepository = AddressBookRepositoryImpl(
                remoteDataSource = get(),
                storeConfigurationProvider = get(),
            ),
            profileRepository = get(),
            inAppNotificationManager = get(),
            authManager = get(),
            analytics = get(),
        )
    }

    // ChangePasswordRepositoryImpl is likewise built inline from a resolved service, so each view
    // model owns a private repository.
    factory<ChangePasswordViewModel> {
        ChangePasswordViewModel(
            initialState = ChangePasswordViewState(),
            changePasswordRepository = ChangePasswordRepositoryImpl(
                service = get()
            ),
            storeConfigurationProvider = get(),
            inAppNotificationManager = get()
        )
    }

    factory<EditProfileViewModel> {
        EditProfileViewModel(
            initialState = EditProfileViewState(),
            updateProfileRepository = get(),
            storeConfigurationProvider = get(),
            inAppNotificationManager = get()
        )
    }

    // UpdateAddressBookRepositoryImpl is separate from UpdateProfileRepositoryImpl even though
    // both take the add and edit address services; changing one does not affect the other.
    factory<EditAddressViewModel> {
        EditAddressViewModel(
            initialState = EditAddressViewState(),
            updateAddressBookRepository = UpdateAddressBookRepositoryImpl(
                addAddressService = get(),
                editAddressService = get(),
                packStationRemoteDataSource = get(),
            ),
            storeConfigurationProvider = get(),
            inAppNotificationManager = get()
        )
    }

    // Each view model starts from a freshly constructed default state object, so no state carries
    // over between instances.
    factory<ProfileViewModel> {
        ProfileViewModel(
            initialState = ProfileMavericksState(),
            profileRepository = get(),
            authManager = get(),
            analytics = get()
        )
    }

    factory<RemoveAccountRepository> {
        RemoveAccountRepositoryImpl(
            removeAccountService = get()
        )
    }

    // The repository comes from the RemoveAccountRepository factory just above, giving each view
    // model its own instance.
    factory<RemoveAccountViewModel> {
        RemoveAccountViewModel(
            initialState = RemoveAccountMavericksViewState(""),
            repository = get(),
            inAppNotificationManager = get(),
            authManager = get(),
            analytics = get()
        )
    }

}

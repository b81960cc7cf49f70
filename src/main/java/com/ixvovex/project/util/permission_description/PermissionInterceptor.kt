package com.ixvovex.project.util.permission_description

import com.hjq.permissions.OnPermissionInterceptor

/**
 * Interceptor for the image-picking permission requests. It hands each result on unchanged: the
 * caller's callback already tells the user about a refusal and opens the settings page when the
 * system will not ask again.
 */
class PermissionInterceptor : OnPermissionInterceptor
